/*
 * Two telematics tabs: last reading and statistics.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics;

public enum TelematicsTabType {
	LAST_RELEVATION,
	STATISTICS,
}
