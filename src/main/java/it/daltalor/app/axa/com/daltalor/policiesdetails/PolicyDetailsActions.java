/*
 * Callback contract for a policy details screen: going back, signing, downloading a document, and
 * showing or hiding loading.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails;

public interface PolicyDetailsActions {

	void onBack();

	void signPolicy();

	void downloadIccDocument();

	void showLoading();

	void hideLoading();
}
