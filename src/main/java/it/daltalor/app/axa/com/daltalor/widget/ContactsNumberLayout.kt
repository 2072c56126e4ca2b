/*
 * Shows a contact card with a title, a subtitle and one or two phone buttons, each text resolved
 * from a resource id through getRemoteString. setUp fills every part and hides the abroad button
 * when its id is 0. It returns this so calls such as setInisibilityDivider can be chained.
 * Pressing a phone button logs a "call_operator" Firebase Analytics event and then passes the
 * number's text to Utils.openDialer.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.ICommonManager
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.LayoutContactsNumberBinding

/**
 * Of the ICommonManager methods, only openDialer is reached from this class's own code.
 */
class ContactsNumberLayout : LinearLayout, ICommonManager {
    
    /**
     * The binding is inflated during construction and attached to this layout, so the setters can
     * be used right away.
     */
    private val binding = LayoutContactsNumberBinding.inflate(LayoutInflater.from(context), this, true)
    
    override fun openEmail(email: String?) {
        TODO("not implemented")
    }
    
    override fun openDialer(contact: String) {
        Utils.openDialer(context, contact)
    }
    
    override fun openNavigation(destination: String) {
        TODO("not implemented")
    }
    
    /**
     * The default for attrs lets the same constructor serve both code and XML inflation.
     */
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs)
    
    fun setUp(title: Int, subtitle: Int, numberGreen: Int, numberAbroad: Int): ContactsNumberLayout {
        setTitle(title)
        setSubTitle(subtitle)
        setGreenButtonText(numberGreen)
        // 0 is never a valid resource id, so it serves as "no abroad number".
        if (numberAbroad == 0) {
            binding.btnAbroadNumber.visibility = View.GONE
        } else {
            setAbroadButtonText(numberAbroad)
        }
        return this
    }
    /**
     * Only hides the divider, and returns this for chaining after setUp.
     */
    fun setInisibilityDivider(): ContactsNumberLayout {
        binding.divider.visibility = View.GONE
        return this
    }
    
    fun setTitle(@StringRes title: Int) {
        binding.contactsLayoutTitle.text = getRemoteString(resources, title)
        
    }
    
    fun setSubTitle(@StringRes sub: Int) {
        binding.contactsLayoutSubtitle.text = getRemoteString(resources, sub)
    }
    
    fun setGreenButtonText(@StringRes number: Int) {
        // The button text is the green prefix label, a space, then the number text; for example
        // "Call" and "123" give "Call 123". ic_phone_green is passed as its icon.
        binding.btnGreenNumber.setText(String.format("%s %s", getRemoteString(resources, R.string.contact_cell_button_green_title), getRemoteString(resources, number)), R.drawable.ic_phone_green)
        binding.btnGreenNumber.setOnClickListener{
            // The number is resolved again on each click, so the dialer gets the current remote
            // string for that id.
            FirebaseAnalytics.getInstance(context!!).logEvent("call_operator","Chiamata operatore")
            openDialer(getRemoteString(resources, number))
        }
    }
    
    fun setAbroadButtonText(@StringRes number: Int) {
        // Same as the green button, but with the blue prefix label and ic_phone_blue.
        binding.btnAbroadNumber.setText(String.format("%s %s", getRemoteString(resources, R.string.contact_cell_button_blue_title), getRemoteString(resources, number)), R.drawable.ic_phone_blue)
        binding.btnAbroadNumber.setOnClickListener{
            FirebaseAnalytics.getInstance(context!!).logEvent("call_operator","Chiamata operatore")
            openDialer(getRemoteString(resources, number))
        }
    }
    
}
