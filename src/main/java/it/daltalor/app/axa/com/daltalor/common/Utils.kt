/*
 * Shared Android helpers: a date picker whose selectable range depends on a Constraint, an MD5 hex
 * digest, parsing of document URLs, building a modal-form JSON request, analytics logging with
 * history-based token substitution, and launching dial, email, web and settings intents. The
 * companion functions keep no state between calls; the date picker either reports through the
 * target fragment's onActivityResult or through a callback, and logClippyEvent reads
 * ClippySimpleRepository.history to rewrite event names before sending them to FirebaseAnalytics.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.clippy.ClippySimpleRepository
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.networking.NewTimeSlot
import it.daltalor.app.axa.com.daltalor.networking.models.Analytics
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.networking.models.ModalFormFields
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class Utils {
    companion object {
        const val TAG = "Utils"

        /**
         * Chooses the picker range in createDatePicker; NONE and TODAY fall into the empty else
         * branch, so they leave the dialog unbounded.
         */
        enum class Constraint {
            NONE, PAST, FUTURE, NEXTSLOT, TODAY
        }

        fun createDatePicker(
            targetFragment: Fragment,
            requestCode: Int,
            constraint: Constraint = Constraint.PAST,
            onResult : (selectedDate: Long) -> Unit = {},
        ): DatePickerDialog {

            // The same Calendar opens the dialog on today and is then shifted with add() to
            // produce the min and max bounds below.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val monthOfYear = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            // The picked date keeps the current time of day, because only year, month and day are
            // overwritten on a fresh Calendar.
            val dpd = DatePickerDialog.newInstance({view, year, monthOfYear, dayOfMonth ->
                val date = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                val dateMillis: Long = date.timeInMillis
                // A non-negative request code delivers the date through the fragment result, otherwise via the callback
                if (requestCode > -1){
                    val resultIntent = Intent().apply {
                        putExtra("extra_date_millis", dateMillis)
                    }
                    // Calls the fragment's onActivityResult directly rather than routing through
                    // an activity, so the result arrives synchronously with the millis under
                    // "extra_date_millis".
                    targetFragment.onActivityResult(requestCode, Activity.RESULT_OK, resultIntent)
                } else {
                    onResult(dateMillis)
                }
            }, year, monthOfYear, dayOfMonth)
            when(constraint) {
                // Range runs from two years before today up to today.
                Constraint.PAST -> {
                    dpd.maxDate = calendar
                    calendar.add(Calendar.YEAR,-2)
                    dpd.minDate = calendar
                }
                // Range starts tomorrow and ends one month after tomorrow.
                Constraint.FUTURE -> {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    dpd.minDate = calendar
                    calendar.add(Calendar.MONTH,1)
                    dpd.maxDate = calendar
                }
                Constraint.NEXTSLOT -> {
                    val now = Date()

                    // While the H_16_18 slot is still open for the current time, the earliest day
                    // is tomorrow; once it is closed, today becomes selectable, and in both cases
                    // the max is one month after the min.
                    if (!NewTimeSlot.H_16_18.isSlotClosed(now)) {

                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        dpd.minDate = calendar
                        calendar.add(Calendar.MONTH, 1)
                        dpd.maxDate = calendar
                    } else {

                        calendar.add(Calendar.DAY_OF_MONTH, +0)
                        dpd.minDate = calendar
                        calendar.add(Calendar.MONTH, 1)
                        dpd.maxDate = calendar
                    }

                }
                else -> {}

            }


            return dpd
        }


         /**
          * Returns the lowercase hex MD5 of the UTF-8 bytes, or an empty string if the algorithm
          * is unavailable.
          */
         fun MD5(md5: String): String {
            try {
                val md = MessageDigest.getInstance("MD5")
                val array = md.digest(md5.toByteArray(charset("UTF-8")))
                val sb = StringBuilder()
                for (i in array.indices) {
                    // OR-ing 0x100 forces three hex digits and substring(1, 3) keeps the last two,
                    // so a byte 0x0A becomes "10a" then "0a", keeping the leading zero.
                    sb.append(
                        Integer.toHexString(array[i].toInt() and 0xFF or 0x100).substring(
                            1,
                            3
                        )
                    )
                }
                return sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Strips the docs host prefix and a trailing ".html", then splits at the first "_v":
         * "abc_v3.html" gives ("abc", "3"); without "_v" both parts are the whole stripped string.
         */
        fun getDocumentVersionAndId(url: String) : Pair<String, String> {
            val regex = Regex("(https:\\/\\/docs\\.example\\/)|(\\.html\$)")
            val splittable = regex.replace(url,"")
            val documentId = splittable.substringBefore("_v")
            val version = splittable.substringAfter("_v")
            return Pair(documentId,version)
        }

        /**
         * Builds the options array in a fixed order: subtitle as read-only text, labelled fields
         * sorted by index, the title entry, a bold disclaimer, and, when acceptRequest is true, a
         * required CONFIRM field.
         */
        fun getMessageForModalForm(dto: ModalFormFields, acceptRequest:Boolean = false): SimpleRequest {
            val optionsJson = JSONObject()
            val jsonArray = JSONArray()

            val properties = dto.properties.toList()

            val subHeader = properties.firstOrNull { it.first == "_formSubTitle"}
            subHeader?.let {
                val sh = JSONObject()
                    .put("type", "READ_ONLY")
                    .put("READ_ONLY", true)
                    .put("text", subHeader.second.text)
                jsonArray.put(sh)
            }

            // Entries with a null or empty label are dropped here, so title and subtitle entries
            // without labels appear only through their dedicated blocks.
            val filteredOptions = properties.filter { it.second.label?.isNotEmpty() == true }.sortedBy { it.second.index }

            filteredOptions.forEach { (key, item) ->
                val data = JSONObject()
                    .put("_id", key)
                    .put("type", item.type)
                    .put("REQUIRED", item.mandatory)
                    .put("label", item.label + if(item.mandatory == true) " *" else "")
                    .put("BODY", item.defaultValue)
                    .put("validation_message", item.validationError)
                    .put("mandatory", item.mandatoryError)
                    .put("validation_regex", item.regex)
                jsonArray.put(data)
            }
            val header = properties.firstOrNull { it.first == "_formTitle"}
            header?.let {
                val sh = JSONObject()
                    .put("type", "_formTitle")
                    .put("text", header.second.text)
                jsonArray.put(sh)
            }
            // If appContext is null, the disclaimer and the confirm field are both left out.
            appContext?.resources?.let { rs ->
                val disclaimer = JSONObject()
                    .put("type", "READ_ONLY")
                    .put("READ_ONLY", true)
                    .put("BOLD", true)
                    .put(
                        "text",
                        getRemoteString(
                            rs,
                            R.string.label_detail_renew_payment_life_confirms_required
                        )
                    )
                jsonArray.put(disclaimer)
                if(acceptRequest){
                    val confirms = JSONObject()
                            .put("_id","label_policy_refund_confirm_accept_request_title")
                            .put("type", "CONFIRM")
                            .put("REQUIRED", true)
                            .put(
                                    "label",
                                    getRemoteString(
                                            rs,
                                            R.string.label_policy_refund_confirm_accept_request_title
                                    )
                            )
                    jsonArray.put(confirms)
                }
            }
            optionsJson.put("options", jsonArray)
            return SimpleRequest("", "",optionsJson)
        }

        /**
         * Sends an analytics event whose key may contain "$token_" placeholders, each filled from
         * the claimSubType of the first history item stored under the matching key.
         */
        fun logClippyEvent(
            context: Context, 
            analytics: Analytics, 
            options: Map<String, String> = mutableMapOf()
        ){
            var actionToLog = analytics.key
            // Each pass rewrites only the first remaining '$' token, ending at the next '_', so
            // historyKeysToReplace fills tokens left to right: "claim_$type_open" with subtype
            // "theft" becomes "claim_theft_open". If a lookup yields nothing, the token stays and
            // the next key targets it again.
            analytics.historyKeysToReplace?.forEach { key ->
                val tokenStartIndex = actionToLog.indexOf('$')
                val tokenEndIndex = actionToLog.indexOf('_', tokenStartIndex)

                if(tokenStartIndex > -1 && tokenEndIndex > -1){
                    val historyToken = actionToLog.substring(tokenStartIndex, tokenEndIndex)
                    (ClippySimpleRepository.history[key] as Array<*>?)?.first()?.let { first ->
                        (first as? ConversationBlockStateChoice)?.claimSubType?.let { claimSubType ->
                            actionToLog = actionToLog.replace(historyToken, claimSubType)
                        }
                    }
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(
                actionToLog,
                analytics.description,
                options
            )
        }

        /**
         * Does nothing when context is null; otherwise the dial intent is wrapped in a chooser.
         */
        fun openDialer(context: Context?, contact: String){
            context?.let {
                val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${contact}")
                }
                context.startActivity(Intent.createChooser(dialIntent, "Chiama..."))
            }
        }

        fun openDialerWithResult(activity: Activity?, contact: String){
            activity?.let {
                val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${contact}")
                }
                // The chooser is started with Globals.PICK_PHONE so the activity can recognise the
                // return in onActivityResult.
                activity.startActivityForResult(Intent.createChooser(dialIntent, "Chiama..."), Globals.PICK_PHONE)
            }
        }

        fun openEmail(activity: Activity?, email: String?){
            // The !! throws on a null activity, and the analytics event is logged before the email
            // chooser opens.
            FirebaseAnalytics.getInstance(activity!!).logEvent("mail_agency", "Invia mail ad agente o agenzia bancaria")
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "plain/text"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            }
            activity.startActivityForResult(Intent.createChooser(emailIntent, "Invia email"), Globals.NO_PIN_REQUEST_CODE)
        }

        fun openWeb(context: Context?, url: String){
            // A null context means no intent is started.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        fun openSettings(context: Context?) {
              context?.startActivity(Intent(Settings.ACTION_SETTINGS));
        }
    }
}
