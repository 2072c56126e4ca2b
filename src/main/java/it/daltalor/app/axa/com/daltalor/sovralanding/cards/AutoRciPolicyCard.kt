/*
 * Adapts the auto policy card to RCI cars, showing the plate, a brand logo and a label prefixed
 * with the brand's initial. Construction goes only through newInstance, which calls initView to
 * bind targa and youcare from the RCI layout, so these lateinit fields are set before setupView
 * reads them. setupView first runs initUI, which sets the background, license and revision state,
 * the left progress and a product image. It then replaces that image with a brand logo.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getProductImage
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyBrand
import java.util.Locale
import daltalor.graphql.api.type.ProductImage

class AutoRciPolicyCard private constructor(context: Context) : AutoPolicyCard(context) {

    lateinit var view: View
    lateinit var targa: TextView
    lateinit var youcare: TextView


    private fun initView(parent: ViewGroup?) {
        val view = initializeRCIAutoViews(parent)
        this.targa = view.findViewById(R.id.targa_value)
        this.youcare = view.findViewById(R.id.youcare)
    }


    override fun initUI(policy: Policy) {
        background_2.setImageResource(R.drawable.bg_auto_card)
        setPolicyPatenteERevisione(policy)
        // When the progressLeft tag holds a Boolean, it decides whether the left section is
        // active; an unset or non-Boolean tag counts as active.
        val policyCardActive = progressLeft.tag as? Boolean ?: true
        setLeft(policy, policyCardActive)
        setOnOffLeft(policy, policy.carPolicy, policyCardActive)
        image.setImageDrawable(
            getProductImage(
                policy.productImage ?: ProductImage.AUTO_PRODUCT_SUV.name,
                context
            )
        )
    }

    override fun setupView(policy: Policy, pendingPolicies: List<Policy>?) {

        initUI(policy)
        setLicenseDate(policy)
        setRevisionDate(policy)

        // A missing car policy or plate shows placeholder text instead of failing.
        targa.text = policy.carPolicy?.plate ?: "_ERROR_"

        // A null brand becomes a placeholder, so the uppercasing below and the logo choice always
        // have a string to work on.
        var brand = policy.brand ?: "-ERROR-"
        brand = brand.toUpperCase(Locale.getDefault())


        // Replaces the image set in initUI; the uppercased brand is matched against PolicyBrand
        // values, and an unmatched brand gets the generic auto drawable.
        image.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                when (brand) {
                    PolicyBrand.DACIA.value -> R.drawable.ic_rci_brand_dacia
                    PolicyBrand.RENAULT.value -> R.drawable.ic_rci_brand_renault
                    PolicyBrand.NISSAN.value -> R.drawable.ic_rci_brand_nissan
                    else -> R.drawable.auto
                }
            )
        )

        // First letter of the uppercased brand prefixes the label, e.g. "RENAULT" gives "R"; an
        // empty brand string gives no prefix.
        youcare.text = "${brand.take(1)}${resources.getString(R.string.label_policy_youcare)}"
    }

    companion object {
        fun newInstance(context: Context, parent: ViewGroup? = null): AutoRciPolicyCard {
            return AutoRciPolicyCard(context).apply {
                initView(parent)
            }
        }
    }
}
