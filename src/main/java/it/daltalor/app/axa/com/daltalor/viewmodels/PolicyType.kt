/*
 * Lists the policy kinds, each with a fixed integer code from toInt and a background colour
 * resource from color. Parcelize generates the parcel code for the enum. The codes are set per
 * constant, so reordering the constants keeps each code the same.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import it.daltalor.app.axa.com.daltalor.R

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PolicyType: Parcelable {
    SRT_PRODUCT{ override fun toInt() = 0},
    AUTO_PRODUCT{ override fun toInt() = 1},
    HOME_PRODUCT{ override fun toInt() = 2},
    SAVINGS_PRODUCT{ override fun toInt() = 3},
    UNIT_LINK_PRODUCT{ override fun toInt() = 4},
    PROTECTION_PRODUCT { override fun toInt() = 5},
    WORKERS_COMPENSATION_PRODUCT { override fun toInt() = 6},
    OTHER_PRODUCT { override fun toInt() = 7},
    UNKNOWN { override fun toInt() = 8},
    FOOTER_PRODUCT { override fun toInt() = 9},
    EMPTY_PRODUCT { override fun toInt() = 10},
    PORTFOLIO_PRODUCT { override fun toInt() = 11},
    HEALTH_PRODUCT { override fun toInt() = 12},
    EMERGENCY_BOX_PRODUCT { override fun toInt() = 13},
    VOUCHER_BOX_PRODUCT { override fun toInt() = 14};

    /**
     * Each constant must override this, and each code from 0 to 14 is used once.
     */
    abstract fun toInt() : Int

    /**
     * Maps the code, not the constant, to a colour, so HOME_PRODUCT with code 2 gives
     * casa_b_g_image. Codes 7 to 11, 13 and 14, such as UNKNOWN or VOUCHER_BOX_PRODUCT, fall to
     * the altro colour.
     */
    val color: Int get() {
        return when(this.toInt()){
            // set investment color when field is 'SRT_PRODUCT' or 'SAVINGS_PRODUCT'
            0,3 -> R.color.investimento_b_g_image
            1 -> R.color.auto_b_g_image
            2 -> R.color.casa_b_g_image
            12 -> R.color.salute_b_g_image
            5 -> R.color.vita_b_g_image
            6 -> R.color.impresa_b_g_image
            4 -> R.color.previdenza_b_g_d_image
            else -> R.color.altro_b_g_image
        }
    }
}
