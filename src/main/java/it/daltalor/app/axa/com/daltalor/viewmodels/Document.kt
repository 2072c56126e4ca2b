/*
 * Groups product data with downloadable sections keyed by string; only policy is reassignable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class Document (val productName: String?, val id: String?, val type: PolicyType, var policy: Policy?, val dcSection: Map<String, List<DownloadablesSection>>?)
