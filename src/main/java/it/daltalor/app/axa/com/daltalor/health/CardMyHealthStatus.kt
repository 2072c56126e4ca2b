/*
 * A custom LinearLayout card that shows one MyRequest. It inflates its layout into itself when
 * created. setup then fills in the type and status icons, the date, the title, the status text and
 * the optional amount, and stores the click callback. The click listener is set once in init and
 * forwards to whichever callback setup stored last, so calling setup again rebinds the same card.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.CardMyHealthStatusBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequest
import java.text.SimpleDateFormat
import java.util.Locale
import daltalor.graphql.api.type.ClaimStatusType
import daltalor.graphql.api.type.ClaimType

class CardMyHealthStatus constructor(
        context: Context,
        attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    var onClickListener: (() -> Unit)? = null

    private var binding: CardMyHealthStatusBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing attachToRoot as true adds the inflated views as children of this card.
        binding = CardMyHealthStatusBinding.inflate(inflater, this, true)

        // The property is read on every click, so a null callback makes a click do nothing.
        setOnClickListener { onClickListener?.invoke() }
    }

    /**
     * Each known status code maps to a status icon. A null or unmatched status returns null, which
     * clears the image.
     */
    private fun getIconByClaimType(type: ClaimStatusType?): Drawable? {
        return when (type) {
            ClaimStatusType.OP -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_status_op)
            ClaimStatusType.IR -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_status_ir)
            ClaimStatusType.PP -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_status_pp)
            ClaimStatusType.PT -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_status_pt)
            ClaimStatusType.KO -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_status_ko)
            else -> null
        }
    }

    /**
     * Kotlin picks this overload by argument type, so ClaimType values get the request-type icons
     * instead.
     */
    private fun getIconByClaimType(type: ClaimType?): Drawable? {
        return when (type) {
            ClaimType.RIMBORSO -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_heart)
            ClaimType.PRENOTAZIONE -> ContextCompat.getDrawable(context, R.drawable.ic_my_requests_hospital)
            else -> null
        }
    }

    /**
     * The listener defaults to null, so calling setup without one drops the callback stored
     * earlier.
     */
    fun setup(request: MyRequest, onClickListener: (() -> Unit)? = null) {
        this.onClickListener = onClickListener

        binding.iconType.setImageDrawable(getIconByClaimType(request.type))
        binding.iconState.setImageDrawable(getIconByClaimType(request.statuscode))

        // A null date skips this step and leaves the date view as it was.
        request.date?.let {
            binding.date.text = dateFormat.format(it)
        }

        // The remote string serves as a format pattern, and the lowercased text of the request
        // type fills it.
        binding.title.text = String.format(resources.getRemoteString(R.string.label_header_tpa_title_request), request.type.toString().lowercase(Locale.getDefault()))

        binding.description.text = request.statusdesc

        // The container becomes visible only when an amount is present, and setup never hides it
        // again.
        request.amount?.let {
            binding.amountContaienr.visibility = View.VISIBLE
            binding.amount.text = it
        }
    }

    /**
     * Creating the card from code passes null attributes to the main constructor.
     */
    constructor(context: Context) : this(context, null)
}
