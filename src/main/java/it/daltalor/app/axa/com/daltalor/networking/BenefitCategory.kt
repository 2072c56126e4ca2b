/*
 * Maps each benefit category to the numeric code used on the wire, to a display label and to an
 * analytics tag. Most labels come from getRemoteString with a resource id, but three categories
 * return fixed text. fromCode turns an incoming code back into a constant, so the constructor
 * codes and fromCode must be kept in step when a category is added.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.content.res.Resources
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

/**
 * fromCode matches on the code string, and each constant has a distinct code from 1 to 9.
 */
enum class BenefitCategory(val code: String) {
    AUTO_MOTO("1"),
    HOME_PERSON("2"),
    INCIDENT("3"),
    HEALTH("4"),
    OTHER_CLAIMS("5"),
    PREVENTIVI("6"),
    PREVIDENZA("8"),
    COLLETTIVE("9"),
    /**
     * DEALQUADRA is declared last although its code is 7, so ordinal order does not follow code
     * order.
     */
    DEALQUADRA("7");

    fun getDescriptionString(res: Resources) =
        when (this) {
            AUTO_MOTO -> getRemoteString(res, R.string.label_product_picker_title_auto)
            HOME_PERSON -> getRemoteString(res, R.string.label_product_picker_title_house)
            INCIDENT -> getRemoteString(res, R.string.label_product_picker_title_accident)
            OTHER_CLAIMS -> getRemoteString(res, R.string.label_product_picker_title_others)
            HEALTH -> getRemoteString(res, R.string.label_product_picker_title_health)
            PREVIDENZA -> getRemoteString(res, R.string.label_product_picker_title_previdenza)
            DEALQUADRA -> "Dealquadra"
            PREVENTIVI -> "Preventivi"
            COLLETTIVE -> "Collettive"
        }

    /**
     * This differs from getDescriptionString only for HOME_PERSON and INCIDENT, which read other
     * resource ids; every other branch returns the same value.
     */
    fun getOtherDescriptionString(res: Resources): String =
        when (this) {
            BenefitCategory.AUTO_MOTO -> getRemoteString(
                res,
                R.string.label_product_picker_title_auto
            )
            BenefitCategory.HOME_PERSON -> getRemoteString(
                res,
                R.string.label_chat_clippy_casa_persona_options
            )
            BenefitCategory.INCIDENT -> getRemoteString(
                res,
                R.string.label_chat_clippy_previdenza_options
            )
            BenefitCategory.OTHER_CLAIMS -> getRemoteString(
                res,
                R.string.label_product_picker_title_others
            )
            BenefitCategory.HEALTH -> getRemoteString(
                res,
                R.string.label_product_picker_title_health
            )
            BenefitCategory.PREVIDENZA -> getRemoteString(
                res,
                R.string.label_product_picker_title_previdenza
            )
            BenefitCategory.DEALQUADRA -> "Dealquadra"
            BenefitCategory.PREVENTIVI -> "Preventivi"
            BenefitCategory.COLLETTIVE -> "Collettive"
        }


    /**
     * Tag casing varies by branch: OTHER_CLAIMS gives upper case and PREVIDENZA a capitalised
     * word, so consumers must match these strings exactly.
     */
    val analyticsString get() =
        when (this) {
            AUTO_MOTO -> "car_moto"
            HOME_PERSON -> "house_person"
            INCIDENT -> "accident"
            OTHER_CLAIMS -> "OTHER_CLAIMS"
            HEALTH -> "health"
            PREVIDENZA -> "Previdenza"
            DEALQUADRA -> "quadra"
            PREVENTIVI -> "preventivi"
            COLLETTIVE -> "Collettive"
        }


    companion object {
        /**
         * Any code outside 1 to 9 falls back to AUTO_MOTO instead of failing, so fromCode("10")
         * returns AUTO_MOTO just as fromCode("1") does.
         */
        fun fromCode(code: String) =
            when (code) {
                "1" -> AUTO_MOTO
                "2" -> HOME_PERSON
                "3" -> INCIDENT
                "4" -> HEALTH
                "5" -> OTHER_CLAIMS
                "6" -> PREVENTIVI
                "7" -> DEALQUADRA
                "8" -> PREVIDENZA
                "9" -> COLLETTIVE
                else -> AUTO_MOTO
            }
    }
}
