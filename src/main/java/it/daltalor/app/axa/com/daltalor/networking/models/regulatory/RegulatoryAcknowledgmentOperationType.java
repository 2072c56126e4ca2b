/*
 * Two operation kinds for regulatory acknowledgments: EMISSION and RENEWAL.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.regulatory;

public enum RegulatoryAcknowledgmentOperationType {
	EMISSION, RENEWAL
}
