/*
 * Builds an exit-confirmation alert whose texts depend on the benefit category handed in through
 * the fragment arguments. The caller creates it with newInstance, which stores the category as a
 * string and the optional exit points as a serialized map, and onCreateDialog reads them back.
 * Button clicks are reported to the target fragment in one of three ways: sending a Channel
 * request, calling onActivityResult with a JUMP_POINT extra, or popping its back stack and showing
 * the bottom navigation again. If the arguments are missing, the dialog falls back to
 * DialogFragment's default.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.Channel
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import java.util.HashMap

class AbortClaimDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let { args ->
            val categoryStr = args.getString(EXTRA_CATEGORY, null)
            // The category comes back from the toString() stored by newInstance, and valueOf
            // parses it only if it matches a constant name. A missing key gives null, which takes
            // the else branch below.
            val category = categoryStr?.let {
                BenefitCategory.valueOf(
                    it
                )
            }
            // Each when branch assigns all four vals exactly once, so a new branch must set every
            // one of them or the file will not compile.
            val titleStr: String
            val msgStr: String
            val closeStr: String
            val goStr: String

            // Any category other than PREVENTIVI and HEALTH, including null and AUTO_MOTO, gets
            // the sinistro texts.
            when (category) {
                BenefitCategory.PREVENTIVI -> {
                    titleStr = getRemoteString(resources, R.string.label_quote_alert_on_exit_title)
                    msgStr =
                        getRemoteString(resources, R.string.label_quote_alert_on_exit_message)
                    closeStr = getRemoteString(
                        resources,
                        R.string.label_quote_attach_actions_sheet_continue
                    )
                    goStr = getRemoteString(resources, R.string.label_quote_alert_on_exit_title)
                }
                BenefitCategory.HEALTH -> {
                    titleStr = getRemoteString(resources, R.string.label_health_alert_on_exit_title)
                    msgStr =
                        getRemoteString(resources, R.string.label_health_alert_on_exit_message)
                    closeStr = getRemoteString(
                        resources,
                        R.string.label_health_attach_actions_sheet_cancel
                    )
                    goStr = getRemoteString(resources, R.string.label_health_alert_on_exit_go)
                }
                else -> {
                    titleStr = getRemoteString(resources, R.string.label_sinistro_alert_on_exit_title)
                    msgStr =
                        getRemoteString(resources, R.string.label_sinistro_alert_on_exit_message)
                    closeStr = getRemoteString(
                        resources,
                        R.string.label_sinistro_attach_actions_sheet_cancel
                    )
                    goStr = getRemoteString(resources, R.string.label_sinistro_alert_on_exit_go)
                }
            }

            val alertBuilder = AlertDialog.Builder(requireActivity())
            alertBuilder.setTitle(titleStr)
            alertBuilder.setMessage(msgStr)
            // Only AUTO_MOTO adds this neutral button. Its click does something only when the
            // target fragment implements Channel.
            if (category == BenefitCategory.AUTO_MOTO) {
                alertBuilder.setNeutralButton(
                    getRemoteString(
                        resources,
                        R.string.label_sinistro_alert_on_exit_send_car
                    )
                ) { _, _ ->
                    val listener = targetFragment
                    if (listener is Channel) {
                        // The request acts as if the ATTACH_CAI option had been picked. Its
                        // attributes carry the option label as "text" and the id as "selected_id".
                        // The analytics event is logged first, and only while a context is
                        // attached.
                        val request =
                            SimpleRequest("other_detail_selected")
                        context?.let {
                            FirebaseAnalytics.getInstance(it).logEvent(
                                "blu_module_clippy_send",
                                "Invio modulo Blu da Clippy"
                            )
                        }
                        with(request.attributes) {
                            put(
                                "text",
                                getRemoteString(
                                    resources,
                                    R.string.label_chat_clippy_send_complaint_option
                                )
                            )
                            put("selected_id", "ATTACH_CAI")
                        }
                        listener.send(request)
                    }
                }
            }
            // Each map entry pairs a button label with a jump point. For example, a map of
            // {"Documents"=2} gives a button that returns RESULT_OK with jump_point=2 to the
            // target fragment under targetRequestCode.
            args.getSerializable(EXIT_POINTS)?.let { pars ->
                @Suppress("UNCHECKED_CAST")
                val points = pars as HashMap<String, Int>
                points.keys.forEach {
                    alertBuilder.setNeutralButton(it) { _, _ ->
                        val jumpPoint = points[it]
                        val intent = Intent().putExtra(JUMP_POINT, jumpPoint)
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    }
                }
            }
            // A null listener means this button just dismisses the dialog and keeps the user in
            // the current flow.
            alertBuilder.setPositiveButton(closeStr, null)
            // Leaving pops the target fragment's back stack and turns the bottom navigation back
            // on. The cast needs the host activity to be a MainActivity, or it throws
            // ClassCastException.
            alertBuilder.setNegativeButton(goStr) { _, _ ->
                targetFragment?.fragmentManager?.popBackStack()
                (activity as MainActivity).setBottomNavVisibility(true)
            }

            val alertDialog = alertBuilder.create()
            // The dialog's buttons can only be fetched once it is shown, so their gravity is set
            // from the show listener.
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).gravity = Gravity.END
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).gravity = Gravity.END
            }
            return alertDialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        const val EXTRA_CATEGORY = "param_category"
        const val EXIT_POINTS = "exit_points"
        const val JUMP_POINT = "jump_point"

        /**
         * JvmOverloads gives Java callers a newInstance(category) overload with exitPoints set to
         * null. A null argument simply leaves its key out of the bundle.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            category: BenefitCategory?,
            exitPoints: HashMap<String, Int>? = null
        ): AbortClaimDialog {
            val fragment = AbortClaimDialog()
            val args = Bundle()
            category?.let {
                args.putString(EXTRA_CATEGORY, it.toString())
            }
            exitPoints?.let {
                args.putSerializable(EXIT_POINTS, exitPoints)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
