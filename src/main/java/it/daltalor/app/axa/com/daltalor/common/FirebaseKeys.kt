/*
 * Constant key strings, kept in a companion so callers need no instance.
 */
package it.daltalor.app.axa.com.daltalor.common

class FirebaseKeys {
    companion object {
        const val ENABLE_SIDEMENU_PRIVACY = "feature_menu_enable_gdpr"
        const val PRIVACY_URL_KEY = "gdpr_doc_all"
    }
}
