/*
 * Lists document types, each paired with a string id, and resolves each one to a label that
 * getRemoteString looks up from a resource id.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.content.res.Resources
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

/**
 * Ids run from 350 to 355 and then 358, and there is no reverse lookup here, so callers read id
 * directly.
 */
enum class DocumentDescription(val id: String) {
    CAI("350"),
    LICENSE("351"),
    ID("352"),
    INVOICE("353"),
    QUOTATION("354"),
    MEDICAL("355"),
    OTHER("358");

    /**
     * Every constant has a resource-backed label, unlike BenefitCategory, which hard-codes some
     * labels.
     */
    fun getDescriptionString(res: Resources): String =
        when (this) {
            CAI -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_cai)
            LICENSE -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_driverlicense)
            ID -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_id)
            INVOICE -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_invoice)
            QUOTATION -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_quotation)
            MEDICAL -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_medicaldocs)
            OTHER -> getRemoteString(res, R.string.label_sinistro_kasko_doc_type_other)
        }

}
