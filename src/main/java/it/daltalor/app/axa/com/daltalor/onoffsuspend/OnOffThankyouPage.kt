/*
 * Shows the result page after an on/off request, in one of three variants: success toward off,
 * success toward on, or error. newInstance packs the outcome flags, plus an optional error title
 * and message, into the fragment arguments. onCreateView binds the views and reads those arguments
 * back into fields, and onViewCreated then uses the fields to fill the texts, toggle the images
 * and info card, and log one analytics event. The top-left back button and the primary button both
 * clear the BFFService caches and make SovraLanding the new root fragment.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView

class OnOffThankyouPage : BaseFragment() {
  private lateinit var infoCardContainer: CardView
  private lateinit var imageSuccessContainer: LinearLayout
  private lateinit var btnBack: ImageButton
  private lateinit var btnBackToHome: AXAButton
  private lateinit var btnBackToPolicyDetail: AXAButton
  private lateinit var tvTitle: TextView
  private lateinit var tvSubTitle: TextView
  private lateinit var tvSubText: TextView
  private lateinit var tvCardInfo: TextView
  private lateinit var image: TopCropImageView
  private lateinit var imageSuccess: TopCropImageView
  /**
   * Both flags fall back to false when arguments are missing, so a page built without newInstance
   * renders the error variant and logs "onoff_riattiva_invio_richiesta_error".
   */
  private var isOk: Boolean = false
  private var isToOff: Boolean = false
  private var title: String? = null
  private var message: String? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_onoff_thankyoupage, container, false)
    infoCardContainer = view.findViewById(R.id.info_card_container)
    imageSuccessContainer = view.findViewById(R.id.imageSuccessContainer)
    btnBack = view.findViewById(R.id.btn_back)
    btnBackToHome = view.findViewById(R.id.btn_primary)
    btnBackToPolicyDetail = view.findViewById(R.id.btn_secondary)
    tvTitle = view.findViewById(R.id.title)
    tvSubTitle = view.findViewById(R.id.subtitle)
    tvSubText = view.findViewById(R.id.subtext)
    tvCardInfo = view.findViewById(R.id.tv_card_info)
    image = view.findViewById(R.id.image)
    imageSuccess = view.findViewById(R.id.imageSuccess)
    // Arguments are read here because onViewCreated runs after onCreateView and relies on these
    // fields already being set.
    title = arguments?.getString(TITLE)
    message = arguments?.getString(MESSAGE)
    isOk = arguments?.getBoolean(IS_OK) ?: false
    isToOff = arguments?.getBoolean(IS_TO_OFF) ?: false
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    btnBackToPolicyDetail.setOnClickListener {
    }

    // Every one of the three branches below reassigns this value, so the empty initial value is
    // never logged.
    var analyticEvent = ""
    // For example, newInstance(true, false) shows the success image, hides the info card and uses
    // the to_on strings, while newInstance(false, true) shows the plain image and the error texts.
    if (isOk) {
      imageSuccessContainer.visibility = View.VISIBLE
      image.visibility = View.GONE
      if (isToOff) {
        tvTitle.text = getRemoteString(resources, R.string.label_on_off_success_page_to_off_title)
        tvSubTitle.text = TextUtils.concat(
          getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_0),
          getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_1).bold(requireContext())
        )
        infoCardContainer.visibility = View.VISIBLE

        // The first four segments are joined with single spaces, but descr_5 and descr_6 are
        // concatenated directly with nothing between them; descr_3 and descr_5 are the bolded
        // parts.
        tvCardInfo.text = TextUtils.concat(
          getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_2), " ",
          getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_3).bold(requireContext()), " ",
          getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_4), " ",
          getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_5).bold(requireContext()), getRemoteString(resources, R.string.label_on_off_success_page_to_off_descr_6)

        )
        analyticEvent = "onoff_sospendi_invio_richiesta_success"
      } else {
        tvTitle.text = getRemoteString(resources, R.string.label_on_off_success_page_to_on_title)
        infoCardContainer.visibility = View.GONE

        tvSubTitle.text = TextUtils.concat(
          getRemoteString(resources, R.string.label_on_off_success_page_to_on_descr_0),
          getRemoteString(resources, R.string.label_on_off_success_page_to_on_descr_1).bold(requireContext()),
          NEW_LINE,
          getRemoteString(resources, R.string.label_on_off_success_page_to_on_descr_2)
        )
        analyticEvent = "onoff_riattiva_invio_richiesta_success"
      }
    } else {
      // On failure, isToOff affects only the event name, because the error title and description
      // are the same for both directions.
      analyticEvent = if (isToOff) {
        "onoff_sospendi_invio_richiesta_error"
      } else {
        "onoff_riattiva_invio_richiesta_error"
      }
      imageSuccessContainer.visibility = View.GONE
      image.visibility = View.VISIBLE
      // The caller's title and message take precedence, and the generic error strings are used
      // only when these are null; they can be non-null only when newInstance received isOK =
      // false.
      tvTitle.text = title ?: getRemoteString(resources, R.string.label_on_off_success_page_generic_error_title)
      tvSubTitle.text = message ?: TextUtils.concat(
        getRemoteString(resources, R.string.label_on_off_success_page_generic_error_description_0),
        NEW_LINE,
        getRemoteString(resources, R.string.label_on_off_success_page_generic_error_description_1).bold(requireContext())
      )
    }
    // Logging is skipped entirely when mFirebaseAnalytics is null.
    mFirebaseAnalytics?.let { it.logEvent(analyticEvent, "on/off thank you page") }

    // The caches are cleared before SovraLanding replaces the navigation root.
    btnBackToHome.setOnClickListener {
      BFFService.getInstance(requireContext()).clearCaches()
      fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
    }

    // The back button behaves exactly like btnBackToHome.
    btnBack.setOnClickListener {
      BFFService.getInstance(requireContext()).clearCaches()
      fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
    }
  }

  companion object {
    /**
     * Two newline characters, which put a blank line between the concatenated paragraphs.
     */
    const val NEW_LINE = "\n\n"
    const val IS_OK = "IS_OK"
    const val IS_TO_OFF = "IS_TO_OFF"
    const val TITLE = "TITLE"
    const val MESSAGE = "MESSAGE"

    @JvmStatic
    fun newInstance(isOK: Boolean, isToOff: Boolean, title: String? = null, message: String? = null): OnOffThankyouPage {
      val instance = OnOffThankyouPage()
      val args = Bundle()
      args.putBoolean(IS_OK, isOK)
      args.putBoolean(IS_TO_OFF, isToOff)
      // On success, title and message are never stored, so any values passed with isOK = true are
      // dropped.
      if (!isOK) {
        args.putString(TITLE, title)
        args.putString(MESSAGE, message)
      }
      instance.arguments = args
      return instance
    }
  }
}
