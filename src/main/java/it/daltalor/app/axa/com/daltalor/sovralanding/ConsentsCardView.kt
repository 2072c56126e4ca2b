/*
 * Custom LinearLayout that inflates the consents card layout into itself when it is constructed
 * and exposes the generated binding for reaching its child views.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import it.daltalor.app.axa.com.daltalor.databinding.ConsentsCardBinding

class ConsentsCardView constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs){

    var binding =
            ConsentsCardBinding.inflate(LayoutInflater.from(context), this, true)

}
