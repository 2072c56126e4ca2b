/*
 * Fills a titled card with label and value rows for a policy, a beneficiary or third party, a list
 * of insured people, or a request's details. Every public setup method sets the title, clears the
 * row container and then appends rows in a fixed order. The policy variant picks one private
 * builder from the policy type and the box mode. Builders share helpers for insured subjects,
 * beneficiaries and the cover period row. They also read state stored earlier: the click callbacks
 * and the formatted update time.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.RenewOptionType
import daltalor.graphql.api.type.StateCodeType
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.BENEFICIARIES_ENABLED
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.format
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.formatKm
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerCategoryType
import it.daltalor.app.axa.com.daltalor.viewmodels.Insured
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PolicyDetailValuesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds every generated row. Each public setup clears it first, so calling setup again
     * replaces the content instead of appending to it. The private builders never clear it and
     * rely on running right after such a clear.
     */
    private lateinit var elementContainer: LinearLayout
    /**
     * Beneficiary tap handler, assigned by the policy setup before any builder runs. Row callbacks
     * wrap it in a lambda, so a tap reads the value current at tap time, not the one present when
     * the row was made.
     */
    private lateinit var fallbackBenef: (BeneficiariesBeneficiaryThird) -> Unit
    /**
     * Tap handler for the condensed insured row shown when a policy has more than three insurers.
     * Only setupInsured assigns it. Because it is lateinit, reading it before that assignment
     * throws UninitializedPropertyAccessException, so setupInsured has to be called before such a
     * row can be tapped.
     */
    private lateinit var fallbackInsured: (List<Insured>) -> Unit
    private lateinit var fallbackOnOff: () -> Unit
    /**
     * Section heading from the layout. The policy setup hides it when given a null title, and the
     * other setups overwrite its text.
     */
    private lateinit var title: TextView
    /**
     * Extra heading for a beneficiary or third party without a personal name. Code here only ever
     * sets it VISIBLE and never hides it again, so its starting visibility is whatever the layout
     * declares.
     */
    private lateinit var thirdTitle: TextView
    /**
     * Update time rewritten as dd/MM/yyyy by the policy setup; most full builders read it to add a
     * last row. It is assigned only after a successful parse and is never cleared. On a reused
     * view it therefore keeps an earlier policy's value when the current policy has no parsable
     * update time.
     */
    private var updateTimeFormatted: String? = null

    /**
     * Inflates with attachToRoot true, so the layout's children are added straight into this
     * LinearLayout. bindView has to run afterwards, because the ids can only be found once those
     * children are attached.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.policy_detail_values_layout, this, true)
        bindView(this)
    }

    /**
     * Caches the three views once, so builders don't search the hierarchy for every row.
     */
    private fun bindView(view: View) {
        title = view.findViewById(R.id.title)
        elementContainer = view.findViewById(R.id.elementContainer)
        thirdTitle = view.findViewById(R.id.thirdsName)
    }

    /**
     * Adds one tappable row for each shown beneficiary, then one for each third party, both read
     * from policy.beneficiariesThirds. In each list only the entry at index 0 gets the section
     * label; later rows get an empty label so the entries read as one group. Every row passes its
     * item to fallbackBenef when tapped. Example: two shown beneficiaries and one third give the
     * rows plural label/A, empty/B, thirds label/C.
     */
    private fun createBeneficiariesSection(policy: Policy) {
        // isNullOrEmpty covers both a missing container and an empty list, so nothing is added in
        // either case.
        if (policy.beneficiariesThirds?.beneficiaries.isNullOrEmpty().not()) {
            policy.beneficiariesThirds?.beneficiaries?.forEachIndexed { index, beneficiariesBeneficiaryThird ->
                if(beneficiariesBeneficiaryThird?.show==true){
                    val name = beneficiariesBeneficiaryThird.name
                    val surname = beneficiariesBeneficiaryThird.surname
                    // Without name and surname, fall back to the beneficiary name, then to "-"
                    val beneficiaryName: String = if (name.isNullOrEmpty() && surname.isNullOrEmpty()) {
                        if (!beneficiariesBeneficiaryThird.beneficiaryName.isNullOrEmpty()) {
                            beneficiariesBeneficiaryThird.beneficiaryName
                        } else {
                            "-"
                        }
                    } else {
                        // Null parts become empty strings, so a name of null with a surname of "B"
                        // gives " B" with a leading space.
                        String.format("%s %s", name ?: "", surname ?: "")
                    }
                    if (index == 0) {
                        // The size test counts the whole beneficiaries list, including entries
                        // hidden by show, to choose the plural label for more than one entry and
                        // the singular label for exactly one.
                        val titleBeneficiary: String =
                                if (policy.beneficiariesThirds!!.beneficiaries.size > 1) {
                                    getRemoteString(
                                            resources,
                                            R.string.label_policy_beneficiaries
                                    )
                                } else {
                                    getRemoteString(
                                            resources,
                                            R.string.label_policy_saving_policy_beneficiary
                                    )
                                }
                        // Beneficiary rows always pass true as the third argument. Third party
                        // rows compute that flag below from which names are present.
                        elementContainer.addView(
                                PolicyListElement(context)
                                        .setUpBeneficiary(
                                                titleBeneficiary,
                                                beneficiaryName,
                                                true,
                                                beneficiariesBeneficiaryThird) { fallbackBenef(it) }
                        )
                    } else {
                        elementContainer.addView(
                                PolicyListElement(context)
                                        .setUpBeneficiary(
                                                "",
                                                beneficiaryName,
                                                true,
                                                beneficiariesBeneficiaryThird) { fallbackBenef(it) }
                        )
                    }
                }
            }
        }
        // Third parties are listed after all beneficiaries and, unlike them, have no show filter:
        // every entry in the list gets a row.
        if (policy.beneficiariesThirds?.thirds.isNullOrEmpty().not()) {
            policy.beneficiariesThirds?.thirds?.forEachIndexed { index, thirdsThird ->
                val name = thirdsThird.name
                val surname = thirdsThird.surname
                var beneficiaryName: String
                var haveDetails: Boolean
                // haveDetails ends up false only when name, surname and beneficiaryName are all
                // null or empty, which is the case where the row shows "-". Any available name
                // sets it to true.
                if (name.isNullOrEmpty() && surname.isNullOrEmpty()) {
                    if (!thirdsThird.beneficiaryName.isNullOrEmpty()) {
                        beneficiaryName = thirdsThird.beneficiaryName
                        haveDetails = true
                    } else {
                        beneficiaryName = "-"
                        haveDetails = false
                    }
                } else {
                    haveDetails = true
                    beneficiaryName = String.format("%s %s", thirdsThird.name ?: "", thirdsThird.surname ?: "")
                }
                // The thirds heading is one fixed remote label, with no singular or plural choice
                // as there is for beneficiaries.
                if (index == 0) {
                    elementContainer.addView(
                            PolicyListElement(context)
                                    .setUpBeneficiary(
                                            getRemoteString(
                                                    resources,
                                                    R.string.label_policy_thirds
                                            ),
                                            beneficiaryName,
                                            haveDetails,
                                            thirdsThird
                                    ) { fallbackBenef(it) }
                    )
                } else {
                    elementContainer.addView(
                            PolicyListElement(context)
                                    .setUpBeneficiary("", beneficiaryName, haveDetails, thirdsThird) { fallbackBenef(it) }
                    )

                }

            }
        }
    }

    /**
     * Builds a multi-line string with one capitalised full name per insured, in list order. map is
     * used only for its side effect on temp, and trimEnd drops the last newline. A null or empty
     * list returns an empty string. Two insureds give their two capitalised names separated by a
     * single newline.
     */
    private fun formatInsureds(insureds: List<Insured>?): String {
        var temp = ""
        insureds?.map {
            temp += "${it.fullName?.capitalizeAnyFirstLetter()}\n"
        }
        return temp.trimEnd()
    }

    /**
     * Flattens the beneficiary names of every warranty into one list: warranty order first, then
     * each warranty's own order. Duplicates across warranties are kept. A null stack, or null or
     * empty beneficiary lists, add nothing. Callers test isNotEmpty and size to choose between no
     * row, a singular row and a plural row with the names joined by newlines.
     */
    private fun getFormatBeneficiaries(warrantyStack: List<Warranty>?):ArrayList<String> {
        val listString:ArrayList<String> = arrayListOf()
        warrantyStack?.forEach{
            if(it.beneficiaries!=null && it.beneficiaries?.isEmpty()==false){
                it.beneficiaries?.forEach {t ->
                    listString.add(t.capitalizeAnyFirstLetter())
                }
            }
        }
        return listString
    }

    /**
     * Returns the distinct non-null category names of the car policy's warranty stack. groupBy is
     * used only for its keys. Null warranties and null category names group under a null key,
     * which the loop drops. Example: categories A, B, A, null give [A, B]. A missing carPolicy or
     * stack gives an empty list.
     */
    private fun getInsuredList(policy: Policy): ArrayList<String> {
        val initialWarrantyStack = policy.carPolicy?.warrantyStack
        // Category names in first-seen order
        val groupedStack: Map<String?, List<Warranty?>>? = initialWarrantyStack?.groupBy {
            it?.categoryName
        }
        val list = arrayListOf<String>()

        groupedStack?.keys?.let {
            for (entry in it) {
                // Only non-null keys are copied, so the list size counts real category names.
                entry?.let { list.add(it) }
            }
        }

        return list
    }

    /**
     * Full auto card: name, a state row for recognised codes, the suspension row and box when the
     * policy is suspendable, an optional cover period, then insured object, owner, plate, model,
     * premium, split, insurer, number and update time. showRenew is true in RENEW mode and hides
     * the cover period and the premium. From the model row onwards carPolicy is read with !!, so
     * an auto policy without carPolicy throws after the earlier rows have already been added.
     */
    private fun showAutoValues(policy: Policy, showRenew: Boolean) {
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_name, policy.policyName)
        )

        val stateData = policy.stateData
        // A missing stateData or stateCode becomes $UNKNOWN, which the when below maps to null, so
        // no state row is shown.
        val stateCode = stateData?.stateCode ?: StateCodeType.`$UNKNOWN`

        // Five codes each map to their own remote label, capitalised. Any other value, including
        // $UNKNOWN, gives null.
        val state = when(stateCode) {
            StateCodeType.OFF -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_OFF_motor_suspension
            ).capitalizeAnyFirstLetter()

            StateCodeType.ACTIVE -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_ACTIVE_motor_suspension
            ).capitalizeAnyFirstLetter()
            StateCodeType.WIP_OFF -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_WIPOFF_motor_suspension
            ).capitalizeAnyFirstLetter()

            StateCodeType.WIP_ACTIVE -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_WIPON_motor_suspension
            ).capitalizeAnyFirstLetter()

            StateCodeType.SUSPENDED -> resources.getRemoteString(
                R.string.value_policy_detail_onOff_SUSPENDED
            ).capitalizeAnyFirstLetter()

            else -> null
        }

        state?.let {
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_policy_state, it)
            )
        }
        // The suspension row and box need isOnOffSuspendable to be exactly true; null counts as
        // false. The box is added only when onOffData is also present, right after the row.
        stateData?.also { stateData ->
            if (stateData.isOnOffSuspendable == true) {
                // The row's arrow action is an OnOffInfoOpener built from the policy and this
                // view.
                elementContainer.addView(
                    PolicyListElement(context)
                        .setUp(
                            R.string.label_policy_detail_onOff_motor_suspension,
                            resources.getRemoteString(R.string.value_policy_detail_onOff_available_motor_suspension),
                            iconArrow = OnOffInfoOpener(policy, this)
                        )
                )

                if (stateData.onOffData != null){
                elementContainer.addView(
                    PolicyBoxElement(context)
                        .setup(policy)
                )
                }
            }
        }

        // The cover period appears only outside RENEW mode and only when isOnOffSuspendingVisible
        // is true. The other builders use their mode flag alone.
        if (!showRenew && policy.isOnOffSuspendingVisible) {
            showPolicyCoverPeriod(policy)
        }

        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_insured_object, policy.carPolicy?.owner?.capitalizeAnyFirstLetter())
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_owner, policy.carPolicy?.holders)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUpPlate(R.string.label_policy_plate, policy.carPolicy?.plate)
        )
        // The model row joins vehicle name and model with a space, and a missing part becomes
        // empty. A null model therefore gives the vehicle name followed by a trailing space.
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_vehicle_model,
                "%s %s".format(
                    policy.carPolicy!!.vehicleName ?: "",
                    policy.carPolicy!!.model ?: ""
                )
            )
        )
        // Premium here is the car policy's modalAmount; the summary variant uses
        // renewOptionsSumPrice instead.
        if (!showRenew) {
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_premium, policy.carPolicy!!.modalAmount)
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_split, policy.carPolicy!!.splitting)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_insurer, policy.carPolicy!!.companyName)
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber)
        )
        // The update time row is added only when setup parsed policy.updateTime, possibly on an
        // earlier call.
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_policy_update_time, updateTimeFormatted)
            )
        }
    }

    /**
     * PAYMENT_SUMMARY variant of the auto card. It has no state mapping, suspension, cover period
     * or update time. The state row shows the raw statusDesc when present, and the premium row
     * shows renewOptionsSumPrice. Like the full card, it reads carPolicy with !! from the model
     * row onwards.
     */
    private fun showAutoValuesSummary(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_name, policy.policyName)
        )

        // statusDesc is shown as received; a null value skips the row.
        policy.statusDesc?.also { statusDesc ->
            elementContainer.addView(
                PolicyListElement(context)
                    .setUp(R.string.label_policy_state, statusDesc)
            )
        }

        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_insured_object, policy.carPolicy?.owner?.capitalizeAnyFirstLetter())
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_policy_owner, policy.carPolicy?.holders)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUpPlate(R.string.label_policy_plate, policy.carPolicy?.plate)
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_vehicle_model,
                "%s %s".format(
                    policy.carPolicy!!.vehicleName ?: "",
                    policy.carPolicy!!.model ?: ""
                )
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_premium,
                policy.renewOptionsSumPrice
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_split, policy.carPolicy!!.splitting)
        )
        elementContainer.addView(
            PolicyListElement(context)
                .setUp(R.string.label_insurer, policy.carPolicy!!.companyName)
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber)
        )
    }

    /**
     * TELEMATICS card built only from renewOptions, in three passes: available and imminent
     * titles, then PNA titles, then regular titles. Rows follow that type order, not the order of
     * the list. Only options whose isVisible is true add rows. A null renewOptions list adds
     * nothing, leaving an empty card under the title.
     */
    private fun showAutoValuesTelematics(policy: Policy) {
        with(policy) {
            // SHOW AVAILABLE AND IMMINENT VALUES
            renewOptions?.filter { it.type == RenewOptionType.TITLE_AVAILABLE || it.type == RenewOptionType.TITLE_IMMINENT }?.forEach { renewOption ->
                if (renewOption.isVisible)
                    // Each visible available or imminent option adds one double row with the prize
                    // label and its amount.
                    elementContainer.addView(PolicyListElement(context).setUpDouble(R.string.policy_detail_telematics_prize, R.string.policy_detail_telematics_amount, renewOption.amount))
            }

            // SHOW PNA VALUES
            renewOptions?.filter { it.type == RenewOptionType.TITLE_AVAILABLE_PNA }?.forEach { renewOption ->
                if (renewOption.isVisible) {
                    // A PNA option adds its amount row, followed by its description as the formula
                    // row.
                    elementContainer.addView(PolicyListElement(context).setUpDouble(R.string.policy_detail_telematics_blackbox, R.string.policy_detail_telematics_amount, renewOption.amount))
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.policy_detail_telematics_formula, renewOption.description))
                }
            }

            // SHOW REGULAR VALUES
            renewOptions?.filter { it.type == RenewOptionType.TITLE_AVAILABLE_REG }?.forEach { renewOption ->
                if (renewOption.isVisible) {
                    // The over-km row shows adjustmentAmount as text. The same text is then parsed
                    // to choose red or normal styling for the kilometre row.
                    elementContainer.addView(PolicyListElement(context).setUpDouble(R.string.policy_detail_telematics_over_km, R.string.policy_detail_telematics_amount, renewOption.adjustmentAmount))

                    // a positive adjustment means the mileage limit was exceeded
                    if (NumberFormat.getNumberInstance(Locale.getDefault()).parse(renewOption.adjustmentAmount).toDouble() > 0.0) {
                        // Kilometres go through formatKm, or show as "-" when null. This row also
                        // passes alert_red as its colour.
                        elementContainer.addView(PolicyListElement(context).setUpDouble("", R.string.policy_detail_telematics_amount_km, renewOption.kilometers?.let { formatKm(it) } ?: "-", R.color.alert_red))
                        // The red kilometre row is followed by a negative warning; the other
                        // branch adds a positive one. Each visible regular option therefore ends
                        // with exactly one warning row.
                        elementContainer.addView(PolicyListElementWarn(context).setupNegative(R.string.policy_detail_telematics_over_km_ko))
                    } else {
                        elementContainer.addView(PolicyListElement(context).setUpDouble("", R.string.policy_detail_telematics_amount_km, renewOption.kilometers?.let { formatKm(it) } ?: "-"))
                        elementContainer.addView(PolicyListElementWarn(context).setupPositive(R.string.policy_detail_telematics_over_km_ok))
                    }
                }
            }
        }
    }

    /**
     * Full health card. isFromSp is true in RENEW mode, and then the cover period and the premium
     * are hidden. Insured rows come from policy.insurers: an empty list gives a property or object
     * row, one insurer gives a single subject row, and more give numbered rows. A null insurers
     * list reaches the last branch and adds no insured rows. Split and insurer come from
     * homeAndPerson, while the premium comes from carPolicy.
     */
    private fun showHealthValues(policy: Policy, isFromSp: Boolean) {
        with(policy) {
            val insurerList = insurers

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policyName))
            // SHOW POLICY DURATION UNLESS isFromSp
            if (!isFromSp) {
                showPolicyCoverPeriod(policy)
            }
            if (insurerList != null && insurerList.isEmpty()) {
                // no insured persons: show the insured property or the insured object
                if (insuredRealProperty != null) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_property,
                            insuredRealProperty.capitalizeAnyFirstLetter()
                        )
                    )
                } else {
                    // The object row needs a non-null category on the first warranty that is not
                    // one of the two person categories. The value is upper-cased before the
                    // comparison, so "persona" and "Veicolo/Persona" are also skipped.
                    if (carPolicy?.warrantyStack?.firstOrNull()?.categoryName != null && carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() !="PERSONA" && carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() !="VEICOLO/PERSONA") {
                        elementContainer.addView(
                            PolicyListElement(context).setUp(
                                R.string.label_policy_insured_object, carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                            )
                        )
                    }
                }
            } else if (insurerList != null && insurerList.size == 1) {
                // With one insurer, the label is the property label when insuredRealProperty is
                // set and the insured subject label otherwise. The value is always the insurer's
                // name.
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                        insurerList.first().fullName?.capitalizeAnyFirstLetter()
                    )
                )
            } else {
                // Each label is the remote label, a space and a 1-based position. Three insurers
                // give labels ending in 1, 2 and 3. A null list makes the range empty.
                for (i in 0 until (insurerList?.size ?: 0)) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            getRemoteString(resources, if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject) + " " + (i + 1),
                            insurerList?.get(i)?.fullName?.capitalizeAnyFirstLetter()
                        )
                    )
                }
            }
            if (!isFromSp) {
                // The premium row needs both a modalAmount and a RETAIL customer category; other
                // categories never show it here.
                if (carPolicy?.modalAmount != null && customerCategoryType == CustomerCategoryType.RETAIL) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_premium, carPolicy?.modalAmount
                        )
                    )
                }
            }
            // Split and insurer rows are added even when homeAndPerson is null, with a null value.
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, homeAndPerson?.splitting))
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, homeAndPerson?.companyName))
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policyNumber))
            if (!updateTimeFormatted.isNullOrEmpty()) {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time, updateTimeFormatted))
            }
        }
    }

    /**
     * PAYMENT_SUMMARY health card. The insured rules are the same as in the full card, but there
     * is no cover period or update time. The premium is renewOptionsSumPrice and has no retail
     * check.
     */
    private fun showHealthValuesSummary(policy: Policy) {
        val insurers = policy.insurers

        elementContainer.addView(PolicyListElement(context).setUp(labelValue = R.string.label_policy_name, value = policy.policyName))

        if (insurers != null && insurers.isEmpty()) {
            if (policy.insuredRealProperty != null) {
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelValue = R.string.label_policy_property,
                    value = policy.insuredRealProperty.capitalizeAnyFirstLetter()
                ))
            } else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName != null) {
                // After the outer non-null test, smart casts let carPolicy and warrantyStack be
                // read without ?. calls. Person categories are skipped after upper-casing.
                if (policy.carPolicy.warrantyStack.firstOrNull()?.categoryName?.toUpperCase() != "PERSONA" &&
                    policy.carPolicy.warrantyStack.firstOrNull()?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                    elementContainer.addView(PolicyListElement(context).setUp(
                        labelValue = R.string.label_policy_insured_object,
                        value = policy.carPolicy.warrantyStack.firstOrNull()?.categoryName
                    ))
                }
            }
        } else if (insurers != null && insurers.count() == 1) {
            elementContainer.addView(PolicyListElement(context).setUp(
                labelValue = if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                value = insurers.first().fullName?.capitalizeAnyFirstLetter()
            ))
        } else {
            // This branch is reached with more than one insurer or with a null list. In the null
            // case the ?. call skips forEachIndexed, so no rows are added.
            insurers?.forEachIndexed { index, insured ->
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelValue = "${resources.getRemoteString(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${index + 1}",
                    value = insured?.fullName?.capitalizeAnyFirstLetter()
                ))
            }
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_premium, policy.renewOptionsSumPrice))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, policy.homeAndPerson?.splitting))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, policy.homeAndPerson?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber))
    }

    /**
     * Full home card. Unlike the health card, the insured subjects here are the distinct warranty
     * category names from getInsuredList, not policy.insurers. onlyPeriod is true in RENEW mode
     * and hides both the cover period and the premium.
     */
    private fun showHomeValues(policy: Policy, onlyPeriod: Boolean = false) {
        val insuredList = getInsuredList(policy)
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()))

        // Only SUSPENDED adds a state row. Every other code, including a missing one mapped to
        // $UNKNOWN, adds nothing.
        when (policy.stateData?.stateCode ?: StateCodeType.`$UNKNOWN`) {
            StateCodeType.SUSPENDED -> elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state, resources.getRemoteString(R.string.value_policy_detail_onOff_SUSPENDED).capitalizeAnyFirstLetter()))
            else -> {}
        }

        if (!onlyPeriod) {
            showPolicyCoverPeriod(policy)
        }

        if (insuredList.isEmpty()) {
            if (policy.insuredRealProperty != null) {
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelValue = R.string.label_policy_property,
                    value = policy.insuredRealProperty.capitalizeAnyFirstLetter()
                ))
            } else if (policy.carPolicy?.warrantyStack?.let { it.firstOrNull() }?.categoryName?.toUpperCase() != "PERSONA" &&
                policy.carPolicy?.warrantyStack?.let { it.firstOrNull() }?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                // This row is added whenever the first category is not a person category. That
                // includes a missing stack or category, because comparing null with a string is
                // simply true, and in that case the row shows a null value.
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelValue = R.string.label_policy_insured_object,
                    value = policy.carPolicy?.warrantyStack?.let { it.firstOrNull() }?.categoryName
                ))
            }
        } else if (insuredList.count() == 1) {
            // The property label is used when insuredRealProperty is set and the insured subject
            // label otherwise; the value is the single category name.
            elementContainer.addView(PolicyListElement(context).setUp(
                labelValue = if (policy.insuredRealProperty == null) R.string.label_claim_insured_subject else R.string.label_policy_property,
                value = insuredList.first().capitalizeAnyFirstLetter()
            ))
        } else {
            insuredList.forEachIndexed { index, subject ->
                elementContainer.addView(PolicyListElement(context).setUp(
                    labelValue = "${resources.getRemoteString(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${index + 1}",
                    value = (subject).capitalizeAnyFirstLetter()
                ))
            }
        }

        // Owner comes from the first holder's full name; a null or empty holders list gives a null
        // value.
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_owner, policy.holders?.let { it.firstOrNull()?.fullName }))
        if (!onlyPeriod) {
            // The premium is homeAndPerson's strModalAmount, hidden in RENEW mode.
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_premium, policy.homeAndPerson?.strModalAmount))
        }
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, policy.homeAndPerson?.splitting))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, policy.homeAndPerson?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber))

        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(PolicyListElement(context).setUp(labelValue = R.string.label_policy_update_time, value = updateTimeFormatted))
        }
    }

    /**
     * Card for policy types with no builder of their own. showPeriod is true in RENEW mode and
     * hides the cover period and the premium. Insured subjects are category names, the owner is
     * the full name held by ProfileStore's instance, and split and insurer come from
     * homeAndPerson.
     */
    private fun showOtherValues(policy: Policy, showPeriod: Boolean) {
        // insured subjects are listed only when the policy has more than one coverage
        val insuredSubjList = if(policy.coverageCount > 1) getInsuredList(policy) else ArrayList<String>()

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name,
                policy.policyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name,
                policy.policyName
            )
        )

        // statusDesc is shown as received and skipped when null.
        policy.statusDesc?.let {state ->
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state,
                    state
                )
            )
        }

        if(!showPeriod)
            showPolicyCoverPeriod(policy)

        //no real property insured -> show the owner as insured object
        if(policy.insuredRealProperty == null) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_insured_object,
                    policy.homeAndPerson?.owner?.capitalizeAnyFirstLetter()
                )
            )
        }

        // With no category names, which includes a coverageCount of 1 or less, the property row
        // comes first. Failing that, the object row is added unless the first category is a person
        // category, and this includes the case where that category is null.
        if(insuredSubjList.isEmpty()) {
            if (policy.insuredRealProperty != null)
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_property,
                        policy.insuredRealProperty!!.capitalizeAnyFirstLetter()
                    )
                )
            else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "PERSONA" &&
                policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "VEICOLO/PERSONA"
            )
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_insured_object,
                        policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                    )
                )
        }else if(insuredSubjList.size == 1){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                    insuredSubjList.first().capitalizeAnyFirstLetter()
                )
            )
        } else {
            // Numbered rows, with labels ending in the 1-based index as in the other builders.
            insuredSubjList.forEachIndexed { index: Int, item: String ->
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        "${getRemoteString(resources, if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${index + 1}",
                        item.capitalizeAnyFirstLetter()
                    )
                )
            }
        }

        // The owner is ProfileStore's full name, not one of the policy's holders.
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_owner,
                ProfileStore.getInstance().fullName
            )
        )

        if(!showPeriod) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_premium,
                    policy.carPolicy?.modalAmount
                )
            )
        }

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_split,
                policy.homeAndPerson?.splitting
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_insurer,
                policy.homeAndPerson?.companyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy.policyNumber
            )
        )

        //If a formatted update time exists add a row in the policy details
        if(!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                    PolicyListElement(context).setUp(
                            R.string.label_policy_update_time,
                            policy.updateTime
                    )
            )
        }

    }

    /**
     * PAYMENT_SUMMARY card for home policies: name, raw status, and the same subject rules as
     * showOtherValues but always using the category list. Then the ProfileStore owner,
     * renewOptionsSumPrice as premium, and split, insurer and number from homeAndPerson. There is
     * no cover period or update time.
     */
    private fun showHomeValuesSummary(policy: Policy) {

        val insuredSubjList = getInsuredList(policy)

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()))

        policy.statusDesc?.let { state ->
            elementContainer.addView(
                    PolicyListElement(context).setUp(
                            R.string.label_policy_state,
                            state
                    )
            )
        }

        // With no category names, the property row comes first; otherwise the first category is
        // shown unless it is a person category.
        if(insuredSubjList.isEmpty()){
            if (policy.insuredRealProperty != null)
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_property,
                        policy.insuredRealProperty!!.capitalizeAnyFirstLetter()
                    )
                )
            else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "PERSONA" &&
                policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.uppercase(Locale.getDefault()) != "VEICOLO/PERSONA"
            )
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_insured_object,
                        policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                    )
                )
        }else if(insuredSubjList.size == 1){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                    insuredSubjList.first().capitalizeAnyFirstLetter()
                )
            )
        }else{
            insuredSubjList.forEachIndexed { index: Int, item: String ->
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        "${getRemoteString(resources, 
                            if(policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject
                        )} ${index + 1}",
                        item.capitalizeAnyFirstLetter()
                    )
                )
            }
        }

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_policy_owner,
                        ProfileStore.getInstance().fullName
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_premium,
                        policy.renewOptionsSumPrice
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_split,
                        policy.homeAndPerson?.splitting
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_insurer,
                        policy.homeAndPerson?.companyName
                )
        )

        elementContainer.addView(
                PolicyListElement(context).setUp(
                        R.string.label_policy_number,
                        policy.policyNumber
                )
        )

    }

    /**
     * PAYMENT_SUMMARY fallback card. Category names are used only when coverageCount exceeds 1;
     * otherwise insuredIndexes stays empty and the property or object rows below apply. When there
     * is no real property, the homeAndPerson owner is added as insured object before the subject
     * rows.
     */
    private fun showOtherValuesSummary(policy: Policy) {
        var insuredIndexes = arrayListOf<String>()

        if (policy.coverageCount > 1) {
            insuredIndexes = getInsuredList(policy)
        }

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_policy_name,
            policy.policyName
        ))

        policy.statusDesc?.let {
            elementContainer.addView(PolicyListElement(context).setUp(
                R.string.label_policy_state,
                it
            ))
        }

        if(policy.insuredRealProperty==null){
            elementContainer.addView(PolicyListElement(context).setUp(
                R.string.label_policy_insured_object,
                policy?.homeAndPerson?.owner?.capitalizeAnyFirstLetter()
            ))
        }

        if (insuredIndexes.isEmpty()) {
            // let runs only for a non-null property; the run after the Elvis operator handles the
            // null case.
            policy.insuredRealProperty?.let {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_property,
                        it.capitalizeAnyFirstLetter()
                    )
                )
            } ?: run {
                // Person-only categories get no insured object row
                if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "PERSONA" && policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_insured_object,
                            policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                        )
                    )
                }

            }

        } else if (insuredIndexes.size == 1) {
            elementContainer.addView(PolicyListElement(context).setUp(
                if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                insuredIndexes.first().capitalizeAnyFirstLetter()
            ))
        } else {
            insuredIndexes.forEachIndexed { i, title ->
                elementContainer.addView(PolicyListElement(context).setUp(
                    "${resources.getRemoteString(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${i + 1}",
                    title.capitalizeAnyFirstLetter()
                ))
            }
        }

        // Owner, premium, split, insurer and number follow in every case, with the premium taken
        // from renewOptionsSumPrice.
        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_policy_owner,
            ProfileStore.getInstance().fullName
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_premium,
            policy.renewOptionsSumPrice
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_split,
            policy.homeAndPerson?.splitting
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_insurer,
            policy.homeAndPerson?.companyName
        ))

        elementContainer.addView(PolicyListElement(context).setUp(
            R.string.label_policy_number,
            policy.policyNumber
        ))
    }

    /**
     * Adds the contract expiry row shown by most full builders, with strExpDateContract as its
     * value. Its tap action opens an InfoDialog with explanatory text and a dismiss button,
     * through the activity's supportFragmentManager with the tag infoDialogTooltip. If the view's
     * context is not an AppCompatActivity, for example a wrapping context, the cast gives null and
     * the tap does nothing.
     */
    private fun showPolicyCoverPeriod(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                resources.getRemoteString(R.string.label_policy_policy_expire),
                policy.strExpDateContract
            ) {
                (context as? AppCompatActivity)?.let {
                    InfoDialog.newInstance(
                        resources.getRemoteString(R.string.label_policy_policy_expire),
                        resources.getRemoteString(R.string.label_contract_expiration_date),
                        resources.getRemoteString(R.string.label_generic_button_dismiss)
                    )
                        .show(it.supportFragmentManager, "infoDialogTooltip")
                }
            }
        )
    }

    /**
     * Full protection card. hideCoverPeriod is true in RENEW mode and hides the cover period and
     * the premium. More than three insured people are condensed into one row with an icon;
     * otherwise they are listed one per line. An owner row appears only when the holder's name
     * differs from the first insured's name. Beneficiaries come either from the structured section
     * or from warranty names, depending on a remote flag.
     */
    private fun showProtectionValues(policy: Policy, hideCoverPeriod: Boolean = false) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()
            )
        )
        // The commencement row shows strEffDate, which sits before the status row in this card.
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_protection_policy_commencement, policy.strEffDate
            )
        )
        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state, it
                )
            )
        }
        if (!hideCoverPeriod) {
            showPolicyCoverPeriod(policy)
        }
        // Four or more insurers give the condensed row; three or fewer go into one multi-line row.
        // The condensed row's label is a fixed literal string, not a remote resource.
        if ((policy.insurers?.size ?: 0) > 3) {
            // The callback reads fallbackInsured only when it is invoked
            elementContainer.addView(PolicyListElement(context).setUpInsured(
                labelValue = "Assicurati",
                value = policy.insurers?.firstOrNull()?.fullName,
                visible = true,
                detailItem = policy.insurers!!,
                onIconClick = { fallbackInsured(it) }
            ))

        } else {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_insured_object, formatInsureds(policy.insurers)
                )
            )
        }

        // Names are compared after lower-casing with the device locale, so a difference in case
        // alone adds no owner row. Two nulls count as equal and hide the row. One null and one
        // present name show the row, whose value may then be null.
        val holder = policy.holders?.firstOrNull()?.fullName?.lowercase(Locale.getDefault())
        val insured = policy.insurers?.firstOrNull()?.fullName?.lowercase(Locale.getDefault())
        if (holder != insured) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_owner, policy.holders?.firstOrNull()?.fullName
                )
            )
        }

        // BENEFICIARIES_ENABLED is a remote boolean that defaults to false. When it is on, the
        // structured section is built from beneficiariesThirds, and nothing is added when that is
        // null. When it is off, the names come from every warranty of the car policy.
        if (getRemoteBoolean(BENEFICIARIES_ENABLED, false)) {
            if (policy.beneficiariesThirds != null) {
                createBeneficiariesSection(policy)
            }
        } else {
            val formattedBeneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formattedBeneficiaries.isNotEmpty()) {
                // More than one name gives the plural label, with the names joined by newlines;
                // exactly one name uses the singular label.
                if (formattedBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formattedBeneficiaries.joinToString(
                                separator = "\n"
                            )
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formattedBeneficiaries.first()
                        )
                    )
                }
            }
        }

        // Same flag as the cover period: RENEW mode hides the protection premium too.
        if (!hideCoverPeriod) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_premium_protection,
                    policy.carPolicy?.modalAmount
                )
            )
        }
        // Split, insurer and number all come from carPolicy or the policy itself, and none is ever
        // skipped.
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_split,
                policy.carPolicy?.splitting
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_insurer,
                policy.carPolicy?.companyName
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy.policyNumber
            )
        )
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_update_time,
                    updateTimeFormatted
                )
            )
        }

    }

    /**
     * PAYMENT_SUMMARY protection card. It has no cover period, owner row, condensed insured row or
     * update time. Insured people are always one multi-line row, and the premium is
     * renewOptionsSumPrice. The beneficiary logic matches the full card.
     */
    private fun showProtectionValuesSummary(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_name, policy.policyName?.capitalizeAnyFirstLetter()
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_protection_policy_commencement, policy.strExpDate
            )
        )
        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state, it
                )
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_insured_object, formatInsureds(policy.insurers)
            )
        )
        if (getRemoteBoolean(BENEFICIARIES_ENABLED, false)) {
            if (policy.beneficiariesThirds != null) {
                createBeneficiariesSection(policy)
            }
        } else {
            val formattedBeneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formattedBeneficiaries.isNotEmpty()) {
                if (formattedBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formattedBeneficiaries.joinToString(
                                separator = "\n"
                            )
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formattedBeneficiaries.first()
                        )
                    )
                }
            }
        }

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_premium_protection,
                policy.renewOptionsSumPrice
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_split,
                policy.carPolicy?.splitting
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_insurer,
                policy.carPolicy?.companyName
            )
        )
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_number,
                policy.policyNumber
            )
        )
    }

    /**
     * Full card for this product type. isDisaffiliated is true in RENEW mode; then both dates come
     * from the first renew option, and both rows are added even when the values are null.
     * Otherwise the card shows strEffDate and adds the expiry row only when strExpDate is present.
     */
    private fun showSRTValues(policy: Policy, isDisaffiliated: Boolean) {
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_name, policy.policyName))
        policy.statusDesc?.let {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state, it))
        }
        if (!isDisaffiliated) {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_commencement, policy.strEffDate))
            policy.strExpDate?.let {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_expiration, it))
            }
        } else {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_commencement, policy.renewOptions?.firstOrNull()?.effectiveDate))
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_expiration, policy.renewOptions?.firstOrNull()?.expirationDate))

        }
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)))
        // The contractor row appears only when the lower-cased full names of the first holder and
        // the first insured differ. toLowerCase uses the default locale.
        if (policy.holders?.firstOrNull()?.fullName?.toLowerCase() != policy.insurers?.firstOrNull()?.fullName?.toLowerCase())
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, policy.holders?.firstOrNull()?.fullName))

        val beneficiariesEnabled = getRemoteBoolean(BENEFICIARIES_ENABLED, false)
        // With the flag on, the section is built only when beneficiariesThirds is non-null; with
        // it off, warranty names are used.
        if (beneficiariesEnabled) policy.beneficiariesThirds?.let { createBeneficiariesSection(policy) }
        else {
            val formattedBeneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formattedBeneficiaries.isNotEmpty())
                if (formattedBeneficiaries.size > 1)
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiaries, formattedBeneficiaries.joinToString("\n")))
                else elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiary, formattedBeneficiaries.first()))
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_company, policy.carPolicy?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_number, policy.policyNumber))
        if (!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time, updateTimeFormatted))
        }
    }

    // Quando lo show è in modalità Summary
    private fun showSRTValuesSummary(policy: Policy) {
        // The summary has no state, dates or update time. Beneficiaries always come from warranty
        // names, whatever the remote flag says.
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_name, policy.policyName))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)))
        if (policy.holders?.firstOrNull()?.fullName?.toLowerCase() != policy.insurers?.firstOrNull()?.fullName?.toLowerCase())
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, policy.holders?.firstOrNull()?.fullName))

        getFormatBeneficiaries(policy.carPolicy?.warrantyStack).apply {
            if (isNotEmpty())
                if (size > 1)
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiaries, joinToString("\n")))
                else elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiary, first()))
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_company, policy.carPolicy?.companyName))
        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_number, policy.policyNumber))
    }

    /**
     * Full savings card. guaranteeProjectActive is true in RENEW mode and switches the dates to
     * the first renew option. Insured handling matches the protection card: more than three
     * insurers condense into one row whose icon calls fallbackInsured with the full list, and
     * fewer are listed one per line.
     */
    private fun showSavingValues(policy: Policy, guaranteeProjectActive: Boolean) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_name,
                policy.policyName
            )
        )

        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state,
                    it
                )
            )
        }


        // In this branch both date rows are always added, even when there are no renew options, in
        // which case their values are null.
        if(guaranteeProjectActive){
            // Dates are taken from the first renew option
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_commencement,
                    policy.renewOptions?.firstOrNull()?.effectiveDate
                )
            )

            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_expiration,
                    policy.renewOptions?.firstOrNull()?.expirationDate
                )
            )
        }else{
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_commencement,
                    policy.strEffDate
                )
            )

            // Outside RENEW mode, the expiry row appears only when strExpDate is non-null.
            policy.strExpDate?.let {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        R.string.label_policy_saving_policy_expiration,
                        it
                    )
                )
            }
        }

        val insurers = policy.insurers
        // A null list takes the else branch, where formatInsureds turns it into an empty value.
        if (insurers != null && insurers.size > 3) {
            elementContainer.addView(
                PolicyListElement(context).setUpInsured(
                    "Assicurati",
                    insurers.firstOrNull()?.fullName,
                    true,
                    insurers
                ) {
                    // fallbackInsured is read at tap time, so setupInsured must have run by then.
                    fallbackInsured(it)
                }
            )
        } else {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)
                )
            )
        }

        if(policy.holders?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) !=
            policy.insurers?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) ){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_contractor,
                    policy.holders?.firstOrNull()?.fullName
                )
            )
        }

        if (getRemoteBoolean(BENEFICIARIES_ENABLED,false)) {
            if (policy.beneficiariesThirds != null) {
                this.createBeneficiariesSection(policy)
            }
        } else {

            val formatBeneficiaries =
                getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formatBeneficiaries.isNotEmpty()) {
                if (formatBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formatBeneficiaries.joinToString("\n")
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formatBeneficiaries.first()
                        )
                    )
                }
            }
        }


        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_company,
                policy.carPolicy?.companyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_number,
                policy.policyNumber
            )
        )

        if(!updateTimeFormatted.isNullOrEmpty()) {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_update_time,
                    updateTimeFormatted
                )
            )
        }
    }

    /**
     * PAYMENT_SUMMARY savings card: the same as the full card without the dates, the condensed
     * insured row and the update time.
     */
    private fun showSavingValuesSummary(policy: Policy) {
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_name,
                policy.policyName
            )
        )

        policy.statusDesc?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_state,
                    it
                )
            )
        }
        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_insured, formatInsureds(policy.insurers)
            )
        )

        if(policy.holders?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) !=
            policy.insurers?.firstOrNull()?.fullName?.lowercase(Locale.getDefault()) ){
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    R.string.label_policy_saving_policy_contractor,
                    policy.holders?.firstOrNull()?.fullName
                )
            )
        }


        if (getRemoteBoolean(BENEFICIARIES_ENABLED,false)) {
            if (policy.beneficiariesThirds != null) {
                this.createBeneficiariesSection(policy)
            }
        } else {

            val formatBeneficiaries =
                getFormatBeneficiaries(policy.carPolicy?.warrantyStack)
            if (formatBeneficiaries.isNotEmpty()) {
                if (formatBeneficiaries.size > 1) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiaries,
                            formatBeneficiaries.joinToString("\n")
                        )
                    )
                } else {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(
                            R.string.label_policy_saving_policy_beneficiary,
                            formatBeneficiaries.first()
                        )
                    )
                }
            }
        }


        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_company,
                policy.carPolicy?.companyName
            )
        )

        elementContainer.addView(
            PolicyListElement(context).setUp(
                R.string.label_policy_saving_policy_number,
                policy.policyNumber
            )
        )
    }

    /**
     * Card used for unit-link policies in every box mode, because setup does not pass the mode
     * here. The contractor is ProfileStore's full name, and the last payment is the formatted net
     * amount of the first movement, which is null when there are no movements. The company comes
     * from unitLinkPolicy instead of carPolicy.
     */
    private fun showUnitLinkValues(policy: Policy) {

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_name, policy.policyName))

        policy.statusDesc?.let {
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state, it))
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_commencement, policy.strEffDate))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.getInstance().fullName))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_last_payment, policy.movements?.firstOrNull()?.fmtNetAmount))

        if (getRemoteBoolean(BENEFICIARIES_ENABLED, false)) {
            // apply serves only as a non-null test; inside it, the section still reads the whole
            // policy.
            policy.beneficiariesThirds?.apply {
                createBeneficiariesSection(policy)
            }
        } else {
            val beneficiaries = getFormatBeneficiaries(policy.carPolicy?.warrantyStack)

            if (beneficiaries.isNotEmpty()) {

                if (beneficiaries.size > 1)
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiaries, beneficiaries.joinToString(separator = "\n")))
                else
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_beneficiary, beneficiaries.first()))
            }
        }

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_company, policy.unitLinkPolicy?.company))

        elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_number, policy.policyNumber))

        if (!updateTimeFormatted.isNullOrEmpty())
            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time, updateTimeFormatted))
    }

    /**
     * Two layouts. Bonds get a subtitle and rows for insurer, number, state, insured names,
     * contractor, first asset detail, effective date, guaranteed and premium amounts from the
     * first warranty, next instalment data and update time. Other policies get a layout close to
     * showOtherValues. isDashboard is true in RENEW mode and hides the cover period and the
     * premium.
     */
    private fun showWorkersCompensationValues(policy: Policy, isDashboard: Boolean) {
        if (policy.isBond) {

            // Inside context.run the receiver is the Context, so the rows and the TextView are
            // built from it and resources resolves to the context's resources.
            context.run {
                elementContainer.addView(TextView(this).apply {
                    // The subtitle fills the width and gets a bottom margin of the space4
                    // dimension, which separates it from the rows.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            setMargins(0, 0, 0,
                                resources.getDimensionPixelSize(R.dimen.space4))
                        }
                    text = getRemoteString(resources, R.string.label_policy_bond_my_policy_subtitle)
                })
                elementContainer.addView(PolicyListElement(this).setUp(R.string.label_insurer,
                    policy.homeAndPerson?.companyName))

                elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_number,
                    policy.policyNumber))

                policy.statusDesc?.let {
                    elementContainer.addView(PolicyListElement(this)
                        .setUp(R.string.label_policy_state,
                            it))
                }

                // let only names the nullable list; the explicit null and empty tests decide
                // whether the row is added. The insured names appear under the owner label.
                policy.insurers.let {
                    if(it != null && it.isNotEmpty()) {
                        elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_owner, formatInsureds(it)))
                    }
                }

                elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.instance.fullName))

                policy.assetsData?.let {
                    // Only the first asset is read, and only when its detail is non-null.
                    if(!it.isEmpty() && it[0].assetDetail != null) {
                        elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_saving_policy_beneficiary,
                            it[0].assetDetail))
                    }
                }
                policy.strEffDate?.let { s ->
                    elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_effective_date,
                        s))
                }


                // The null and empty test runs before the !! reads, so index 0 exists when they
                // run. The guaranteed amount row is always added in this case, with a null value
                // when maximumConfirmedAmount or its value is missing.
                if (policy.carPolicy?.warrantyStack != null &&
                    policy.carPolicy?.warrantyStack!!.isNotEmpty()){

                    elementContainer.addView(
                        PolicyListElement(this)
                            .setUp(R.string.label_policy_maximum_guaranteed_amount,
                                policy.carPolicy?.warrantyStack!![0].maximumConfirmedAmount?.value?.let({ formatCurrency(it.toDouble()) })))

                    policy.carPolicy?.warrantyStack!![0].singleCoveragePremiumValue?.let { s ->
                        elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_sign_amount,
                            formatCurrency(s.toDouble())))
                    }
                }



                // Periodicity appears only when both nextInstallmentPeriodicity and its name
                // exist. Likewise, the next amount needs both the object and its value.
                policy.nextInstallmentPeriodicity?.let {
                    it.name?.let {
                        elementContainer.addView(
                            PolicyListElement(this)
                                .setUp(R.string.label_policy_next_amount_perodicity, it))
                    }
                }

                policy.nextInstallmentAmount?.let {
                    it.value?.let { v ->
                        elementContainer.addView(
                            PolicyListElement(this)
                                .setUp(R.string.label_policy_next_amount,
                                    formatCurrency(v.toDouble())))

                    }
                }



                if (!updateTimeFormatted.isNullOrEmpty()) {
                    elementContainer.addView(PolicyListElement(this).setUp(R.string.label_policy_update_time,
                        updateTimeFormatted))
                }

            }
        }
        else{
            // The distinct category names drive the subject rows below.
            var insuredList = getInsuredList(policy)

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_name,
                policy.policyName))


            policy.statusDesc?.let {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_state,
                    it))
            }

            policy.insurers.let {
                if(it != null && it.isNotEmpty()) {
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_owner, formatInsureds(it)))
                }
            }

            if (!isDashboard) {
                showPolicyCoverPeriod(policy)
            }

            // With no categories, the property row is shown when set, nothing is shown for the two
            // person categories (compared upper-cased), and otherwise the first category is shown
            // as insured object. That value is null if the stack is empty.
            if (insuredList.isEmpty()) {
                if (policy.insuredRealProperty != null) {
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_property,
                        policy.insuredRealProperty.capitalizeAnyFirstLetter()))
                }
                else if (policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() == "PERSONA"
                        || policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() == "VEICOLO/PERSONA") {
                    //dont't show the field
                } else {
                    elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_insured_object,
                        policy.carPolicy?.warrantyStack?.firstOrNull()?.categoryName))
                }
            } else if (insuredList.size == 1) {
                elementContainer.addView(PolicyListElement(context)
                    .setUp(if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                        insuredList.first().capitalizeAnyFirstLetter()))
            } else {
                // position.inc() turns the 0-based index into the 1-based number in the label.
                // Each row is built first and then added through let.
                for ((position, item) in insuredList.withIndex()) {
                    PolicyListElement(context)
                        .setUp("${getRemoteString(
                            this.resources,
                            if (policy.insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject)} ${position.inc()}",
                            item.capitalizeAnyFirstLetter())
                        .let { elementContainer.addView(it) }
                }
            }

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.instance.fullName))

            if (!isDashboard) {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_premium, policy.carPolicy?.modalAmount))
            }

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, policy.homeAndPerson?.splitting))

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer,
                policy.homeAndPerson?.companyName))

            elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policy.policyNumber))

            if (!updateTimeFormatted.isNullOrEmpty()) {
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_update_time,
                    updateTimeFormatted))
            }
        }

    }

    /**
     * PAYMENT_SUMMARY workers-compensation card. It always uses the non-bond layout, with no bond
     * rows, cover period or update time. Inside policy.run the policy's properties are read
     * unqualified, and the premium is renewOptionsSumPrice.
     */
    private fun showWorkersCompensationValuesSummary(policy: Policy) {
        policy.run {
            getInsuredList(policy).let { insuredList -> // TODO : maybe use extension functions to extract data

                elementContainer.addView(
                    PolicyListElement(context).setUp(R.string.label_policy_name, policyName)
                )
                statusDesc?.let {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(R.string.label_policy_state, it)
                    )
                }

                // isNullOrEmpty().not() adds the owner row only for a non-empty insurers list.
                if (insurers.isNullOrEmpty().not()) {
                    elementContainer.addView(
                        PolicyListElement(context).setUp(R.string.label_policy_owner, formatInsureds(insurers))
                    )
                }

                if (insuredList.isEmpty()) {
                    insuredRealProperty?.let {
                        elementContainer.addView(
                            PolicyListElement(context).setUp(R.string.label_policy_property, it.capitalizeAnyFirstLetter())
                        )
                    } ?: run {
                        // Person categories have no insured object row
                        if(carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "PERSONA" &&
                            carPolicy?.warrantyStack?.firstOrNull()?.categoryName?.toUpperCase() != "VEICOLO/PERSONA") {
                            elementContainer.addView(
                                PolicyListElement(context).setUp(
                                    R.string.label_policy_insured_object,
                                    carPolicy?.warrantyStack?.firstOrNull()?.categoryName
                                )
                            )
                        }
                    }
                } else {
                    if (insuredList.size == 1) {
                        elementContainer.addView(
                            PolicyListElement(context).setUp(
                                if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject,
                                insuredList.first().capitalizeAnyFirstLetter()
                            )
                        )
                    } else {
                        for ((index, insured) in insuredList.withIndex()) {
                            elementContainer.addView(
                                PolicyListElement(
                                    context
                                ).setUp("${getRemoteString(
                                    resources,
                                    if (insuredRealProperty != null) R.string.label_policy_property else R.string.label_claim_insured_subject
                                )} ${index + 1}", insured.capitalizeAnyFirstLetter())
                            )
                        }
                    }
                }

                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_saving_policy_contractor, ProfileStore.getInstance().fullName))

                elementContainer.addView(
                    PolicyListElement(context).setUp(R.string.label_premium, policy.renewOptionsSumPrice)
                )

                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_split, homeAndPerson?.splitting))
                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_insurer, homeAndPerson?.companyName))

                elementContainer.addView(PolicyListElement(context).setUp(R.string.label_policy_number, policyNumber))


            }


        }

    }

    /**
     * Detail card for one beneficiary or third party. It clears the rows and adds one row for each
     * non-null field in a fixed order: name, surname, contract id, address, email, the two type
     * descriptions, and phone when isBeneficiary is false. When beneficiaryContractId is set, the
     * surname row uses the business name label.
     */
    fun setup(titleSection: String, item: BeneficiariesBeneficiaryThird) {
        title.text = titleSection
        elementContainer.removeAllViews()
        item.name?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(resources, R.string.label_beneficiary_third_party_name),
                    item.name
                )
            )
        }
        item.surname?.let {
            // When a contract id is present the surname row changes only its label, to business
            // name; the value is still the surname.
            if (item.beneficiaryContractId == null) {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(resources, R.string.label_beneficiary_third_party_surname),
                        item.surname
                    )
                )
            } else {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_business_name
                        ),
                        item.surname
                    )

                )
            }
        }
        // The separate heading shows beneficiaryName only when both name and surname are null;
        // empty strings do not count as missing here.
        if(item.name == null && item.surname == null) {
            thirdTitle.visibility = View.VISIBLE
            thirdTitle.text = item.beneficiaryName
        }
        item.beneficiaryContractId?.let {
            // Digits only means a VAT number
            if (!item.beneficiaryContractId.matches(Regex("[0-9]*"))) {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_contract_id
                        ),
                        item.beneficiaryContractId
                    )
                )
            } else {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_contract_id_piva
                        ),
                        item.beneficiaryContractId
                    )
                )
            }

        }
        // Address and email rows follow the contract id, each only when non-null.
        item.address?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_third_party_address
                    ), item.address
                )
            )
        }
        item.email?.let {
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_third_party_email
                    ), item.email
                )
            )
        }
        // Both type descriptions can appear together, the plain one first and then the one with a
        // percentage.
        item.typeDesc?.let{
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_type_desc
                    ), it
                )
            )
        }
        item.typeDescWithPercentage?.let{
            elementContainer.addView(
                PolicyListElement(context).setUp(
                    getRemoteString(
                        resources,
                        R.string.label_beneficiary_type_desc_with_percentage
                    ), it
                )
            )
        }
        // Phone is added only when isBeneficiary is false and a phone is present.
        if(item.isBeneficiary.not()) {
            item.phone?.let {
                elementContainer.addView(
                    PolicyListElement(context).setUp(
                        getRemoteString(
                            resources,
                            R.string.label_beneficiary_third_party_phone
                        ), item.phone
                    )
                )
            }
        }
    }

    /**
     * Request contact card. It clears the rows and adds name, surname, email and phone in that
     * order, each only when non-null. With no contactInfo the card shows only the title.
     */
    fun setupContactInformation(titleSection: String, item: MyRequestDetail) {
        title.text = titleSection
        elementContainer.removeAllViews()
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
     * Suppresses the lint check that flags colour resource ids passed where a colour value is
     * expected.
     */
    @SuppressLint("ResourceAsColor")
    fun setupPrincipalDetails(titleSection: String, item: MyRequestDetail) {
        // Request main details card: one row for each non-null field, in a fixed order. Dates go
        // through the format extension, the type through toString and capitalizeFirstLetter, and
        // all other values are shown as stored.
        title.text = titleSection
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

        // item.type can be any non-null object; its toString text is shown with the first letter
        // capitalised.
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
     * Detail card for a third party from the GraphQL fragment. Name and surname rows are added
     * together, and only when both are non-null. If either is null, neither row appears and the
     * heading shows beneficiaryName instead. Email and phone follow when present.
     */
    fun setup(titleSection: String, item: PolicyData.Third) {
        title.text = titleSection
        elementContainer.removeAllViews()
        if (item.name != null && item.surname != null) {
            val element = PolicyListElement(context)
            elementContainer.addView(
                element.setUp(
                    resources.getRemoteString(R.string.label_beneficiary_third_party_name),
                    item.name
                )
            )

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

    /**
     * Entry point for policy cards. It stores the beneficiary callback, sets or hides the title,
     * clears old rows, formats the update time and then calls one builder. type defaults to
     * NORMAL. RENEW calls the full builder with its flag true, PAYMENT_SUMMARY calls the summary
     * builder, and any other mode calls the NORMAL builder. The exceptions are auto, where unknown
     * modes add nothing, and unit-link, which ignores the mode.
     */
    fun setup(
        title: String?,
        policy: Policy,
        type: PolicyDetailsBoxType = PolicyDetailsBoxType.NORMAL,
        beneficaryCallback: (BeneficiariesBeneficiaryThird) -> Unit
    ) {

        // Stored before building, so the beneficiary rows created below call this callback when
        // tapped.
        fallbackBenef = beneficaryCallback
        // A null title hides the heading. A non-null title sets the text without changing
        // visibility.
        if (title != null) this.title.text = title
        else this.title.visibility = View.GONE
        elementContainer.removeAllViews()

        // updateTime is parsed from its leading yyyy-MM-dd part and rewritten as dd/MM/yyyy.
        // DateFormat.parse stops after the pattern, so trailing time text is ignored. A null or
        // empty value throws ParseException, which is caught, and updateTimeFormatted keeps its
        // previous value.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val date: Date? = df.parse(policy.updateTime ?: "")
            val dateFormattedTime: String? = policy.updateTime
            if (dateFormattedTime?.isNotEmpty() == true) updateTimeFormatted =
                sdf.format(date ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Each product type maps to its builder. The boolean passed in RENEW mode hides that
        // builder's cover period and premium rows, or switches the dates for savings and SRT.
        when (policy.type) {
            PolicyType.PROTECTION_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showProtectionValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showProtectionValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showProtectionValuesSummary(policy)
                    else -> showProtectionValues(policy, false)
                }
            }
            PolicyType.SAVINGS_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showSavingValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showSavingValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showSavingValuesSummary(policy)
                    else -> showSavingValues(policy, false)
                }

            }
            PolicyType.HOME_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showHomeValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showHomeValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showHomeValuesSummary(policy)
                    else -> showHomeValues(policy, false)
                }
            }
            PolicyType.AUTO_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showAutoValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showAutoValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showAutoValuesSummary(policy)
                    // TELEMATICS is handled only for auto policies; the other types treat it like
                    // NORMAL.
                    PolicyDetailsBoxType.TELEMATICS -> showAutoValuesTelematics(policy)
                    else -> {
                    }
                }
            }
            // Unit-link cards look the same in every mode.
            PolicyType.UNIT_LINK_PRODUCT -> showUnitLinkValues(policy)
            PolicyType.HEALTH_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showHealthValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showHealthValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showHealthValuesSummary(policy)
                    else -> showHealthValues(policy, false)
                }

            }
            PolicyType.WORKERS_COMPENSATION_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showWorkersCompensationValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showWorkersCompensationValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showWorkersCompensationValuesSummary(
                        policy
                    )
                    else -> showWorkersCompensationValues(policy, false)
                }
            }
            PolicyType.SRT_PRODUCT -> {
                when (type) {
                    PolicyDetailsBoxType.NORMAL -> showSRTValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showSRTValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showSRTValuesSummary(policy)
                    else -> showSRTValues(policy, false)
                }

            }
            else -> {
                // Any policy type not listed above uses the fallback builders.
                when (type) {

                    PolicyDetailsBoxType.NORMAL -> showOtherValues(policy, false)
                    PolicyDetailsBoxType.RENEW -> showOtherValues(policy, true)
                    PolicyDetailsBoxType.PAYMENT_SUMMARY -> showOtherValuesSummary(policy)
                    else -> showOtherValues(policy, false)
                }

            }
        }
    }

    private fun formatPolicyDate(first: String?, second: String?): String {
        return String.format(resources.getRemoteString(R.string.label_date_format), first, second)
    }

    /**
     * Lists each insured on its own row, labelled with its type (empty when null) and showing the
     * capitalised full name. An empty list leaves only the title.
     */
    fun setup(titleSection: String, insured: List<Insured>) {
        title.text = titleSection
        elementContainer.removeAllViews()
        insured.forEach {
            elementContainer.addView(PolicyListElement(context).setUp(it.type ?: "", it.fullName?.capitalizeAnyFirstLetter()))
        }
    }

    /**
     * Stores the handler for the condensed insured row. It is kept across setup calls and must be
     * set before such a row is tapped, because the lateinit field throws when read while unset.
     */
    fun setupInsured(insuredCallBack: (List<Insured>) -> Unit) {
        fallbackInsured = insuredCallBack
    }

    fun setupOnOff(onOffCallback: () -> Unit) {
        fallbackOnOff = onOffCallback
    }
}
