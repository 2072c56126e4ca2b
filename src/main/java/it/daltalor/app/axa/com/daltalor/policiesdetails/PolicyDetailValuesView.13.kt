/*
 * Builds one titled section of label and value rows inside a LinearLayout, from either a request
 * detail or a policy third party. Each constructor inflates the layout and binds the title, a
 * third-party name text and a row container. Each public setup method then sets the title, empties
 * the container and appends a PolicyListElement row for every field that is present, in a fixed
 * order. Labels come from getRemoteString on the view's resources. Dates pass through format() and
 * the request type through capitalizeFirstLetter before display.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.format
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import daltalor.graphql.api.fragment.PolicyData

@StabilityInferred(parameters = 0)
class PolicyDetailValuesView : LinearLayout {

    /**
     * Each constructor calls init after its super call, so the child views are bound whether the
     * view is created in code or inflated from XML with attributes.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * These lateinit fields are assigned only in init; since every constructor calls it, any setup
     * method can use them without a further check.
     */
    private lateinit var title: TextView
    /**
     * Only setup(PolicyData.Third) changes this view's visibility, and nothing here sets it back,
     * so once shown it stays visible for later setup calls on the same instance.
     */
    private lateinit var thirdTitle: TextView
    private lateinit var elementContainer: LinearLayout

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated children to this layout and returns this,
        // so the findViewById calls that follow search those children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_policy_details_values, this)
        title = view.findViewById(R.id.title)
        thirdTitle = view.findViewById(R.id.thirdPartyNameTxt)
        elementContainer = view.findViewById(R.id.dataList)
    }

    /**
     * Adds up to four rows (name, surname, email, phone), each only if the value is non-null; if
     * contactInfo itself is null, every safe call yields null and the section shows only its
     * title.
     */
    fun setupContactInformation(titleSection: String, item: MyRequestDetail) {
        title.text = titleSection
        // Clearing first makes the method safe to call again on a reused view: rows are replaced,
        // not appended to the previous ones.
        elementContainer.removeAllViews()
        // The null check through contactInfo?.name smart-casts both contactInfo and name, which is
        // why the next use reads item.contactInfo.name with no further null handling.
        if (item.contactInfo?.name != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_info_name_title),
                    item.contactInfo.name
                )
            )
        }

        if (item.contactInfo?.surname != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_info_lastname_title),
                    item.contactInfo.surname
                )
            )
        }

        if (item.contactInfo?.email != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_info_email_title),
                    item.contactInfo.email
                )
            )
        }

        if (item.contactInfo?.phone != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_info_phone_title),
                    item.contactInfo.phone
                )
            )
        }
    }

    /**
     * Adds up to sixteen rows, from claimNumber through iban, skipping each null field; for
     * example, if only claimNumber and iban are set, the container holds two rows with the claim
     * number first.
     */
    @SuppressLint("ResourceAsColor")
    fun setupPrincipalDetails(titleSection: String, item: MyRequestDetail) {
        title.text = titleSection
        // The container is emptied before the checks, so a detail with every field null leaves the
        // section with a title and no rows.
        elementContainer.removeAllViews()

        if (item.claimNumber != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_number_title),
                    item.claimNumber
                )
            )
        }

        // Date fields are shown through the format() extension rather than their raw value; the
        // same applies to updateDate, integrationReqDate and eventDate below.
        if (item.openingDate != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_open_date_title),
                    item.openingDate.format()
                )
            )
        }

        if (item.updateDate != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_update_date_title),
                    item.updateDate.format()
                )
            )
        }

        if (item.integrationReqDate != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_integration_request_date_title),
                    item.integrationReqDate.format()
                )
            )
        }
        if (item.guarantee != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_warranty_title),
                    item.guarantee
                )
            )
        }

        if (item.productDescription != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_performance_title),
                    item.productDescription
                )
            )
        }

        if (item.structure != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_structure_title),
                    item.structure
                )
            )
        }

        if (item.assistedPerson != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_assisted_title),
                    item.assistedPerson
                )
            )
        }

        // The type is turned into text with toString(), and that string then goes through
        // capitalizeFirstLetter before it becomes the row's value.
        if (
            item.type != null
        ) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_request_type_title),
                    item.type.toString().capitalizeFirstLetter()
                )
            )
        }

        // The check on eventDate comes after the request type row, so this date appears below the
        // type rather than with the other dates above.
        if (item.eventDate != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_performance_date_title),
                    item.eventDate.format()
                )
            )
        }

        if (item.structureType != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_structure_type_title),
                    item.structureType
                )
            )
        }

        if (item.policyNumber != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_policy_number_title),
                    item.policyNumber
                )
            )
        }

        if (item.usedService != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_used_service_title),
                    item.usedService
                )
            )
        }

        if (item.reason != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_motivation_title),
                    item.reason
                )
            )
        }

        if (item.conventionAxaCaring != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_axa_carring_title),
                    item.conventionAxaCaring
                )
            )
        }

        if (item.iban != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.health_request_detail_section_item_iban_title),
                    item.iban
                )
            )
        }
    }

    /**
     * Name and surname rows are added only together: when both are non-null, two rows appear; when
     * either is null, neither appears and beneficiaryName is shown in the separate thirdTitle text
     * instead.
     */
    fun setup(titleSection: String, item: PolicyData.Third) {
        title.text = titleSection
        // Only the row container is cleared here; thirdTitle keeps whatever text and visibility an
        // earlier call gave it unless the else branch below runs again.
        elementContainer.removeAllViews()
        if (item.name != null && item.surname != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.label_beneficiary_third_party_name),
                    item.name
                )
            )

            // A second PolicyListElement is created for the surname, because each row needs its
            // own view instance to be added to the container.
            val elementLastName = PolicyListElement(context)
            elementContainer.addView(
                elementLastName.setUp(
                    resources.getRemoteString(R.string.label_beneficiary_third_party_surname),
                    item.surname
                )
            )
        } else {
            thirdTitle.visibility = View.VISIBLE
            thirdTitle.text = item.beneficiaryName
        }
        // The email and phone rows are added whichever branch ran above, so they always follow the
        // name rows when those exist, and each is skipped when null.
        if (item.email != null) {
            val elementEmail = PolicyListElement(context)
            elementContainer.addView(
                elementEmail.setUp(
                    resources.getRemoteString(R.string.label_beneficiary_third_party_email),
                    item.email
                )
            )
        }
        if (item.phone != null) {
            val elementPhone = PolicyListElement(context)
            elementContainer.addView(
                elementPhone.setUp(
                    resources.getRemoteString(R.string.label_beneficiary_third_party_phone),
                    item.phone
                )
            )
        }
    }
}
