/*
 * Exception whose message names the policy id that could not be found.
 */
package it.daltalor.app.axa.com.daltalor.common

class PolicyRenewsNullException(policyId: String) : Exception("Unable to find $policyId!")
