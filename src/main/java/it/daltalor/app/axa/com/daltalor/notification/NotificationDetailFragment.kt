/*
 * Shows one notification in full and turns its optional action link into in-app navigation.
 * newInstance puts a Notification in the argument bundle, onCreate reads it back, and
 * onViewCreated renders it and marks it read both locally and remotely through
 * NotificationRepository. The view setup fills the texts, the sender line, the importance icon, a
 * relative timestamp, an expandable description, an optional image and an agency card. It also
 * wires buttons that return to the notification list or open the assistant. The action button
 * passes the parsed action Uri to executeDetailAction, which lets DeepLinkHelper classify it and
 * then picks the destination screen, activity or browser, often using values kept in ProfileStore.
 */
package it.daltalor.app.axa.com.daltalor.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.lanmezo.universal.Universal
import com.squareup.picasso.Picasso
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNotificationDetailBinding
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkHelper
import it.daltalor.app.axa.com.daltalor.deeplink.MyTowTrackingHelper
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.health.MyHealthCardFragment
import it.daltalor.app.axa.com.daltalor.login.PreLoginActivity
import it.daltalor.app.axa.com.daltalor.networking.models.ReadNotificationRequest
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileFragment
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsResultFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.towtracking.TowTrackingFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification
import it.daltalor.app.axa.com.daltalor.viewmodels.SenderType
import timber.log.Timber
import java.nio.charset.Charset
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationDetailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so nothing may read it before the view exists.
     */
    private lateinit var binding: FragmentNotificationDetailBinding
    /**
     * Null when the fragment was created without the "notification" argument. Most reads below use
     * safe calls, but the mark-unread handler dereferences it with !!.
     */
    private var notification: Notification? = null
    private val notificationRepository = NotificationRepository.getInstance()

    /**
     * The list reference is taken when the fragment object is constructed, not when the view is
     * built, and setAgencyCard searches this reference.
     */
    val agentList: List<Agent>? = ProfileStore.getInstance().agentList

    companion object {
        @JvmStatic
        fun newInstance(notification: Notification): NotificationDetailFragment {
            val fragment = NotificationDetailFragment()
            val args = Bundle()
            args.putParcelable("notification", notification)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            notification = it.getParcelable("notification")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the layout listener and the read-more handler capture this value. It stays 0 until
        // the first layout pass measures the description.
        var numberOfLinesInDescription = 0

        notification?.let {
            // Marking as read happens only when the notification carries an id. The local cache is
            // updated first and the read flag is then sent to the server, and this repeats each
            // time the view is created.
            it.idNotification?.let{ idNotification ->
                notificationRepository.updateLocalNotifications(idNotification, true)
                notificationRepository.setReadNotification(ReadNotificationRequest(idNotification, true))
            }
        }

        binding.title.text = notification?.title
        binding.subtitle.text = notification?.subTitle
        binding.description.text = notification?.description
        binding.readMore.text = resources.getRemoteString(R.string.label_notification_read_more).underline()
        binding.backNotificationText.text = resources.getRemoteString(R.string.label_notification_detail_back_to_notifications).underline()

        // Agency senders get the agency title and a distinct colour. Any other sender type is
        // appended after the label through its toString.
        if (notification?.senderType == SenderType.AGENCY) {
            binding.fromText.text = TextUtils.concat(resources.getRemoteString(R.string.label_notification_from),
                    resources.getRemoteString(R.string.label_notification_my_agency_title))
            binding.fromText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_card_step_line))
        } else
            binding.fromText.text = TextUtils.concat(resources.getRemoteString(R.string.label_notification_from),
                    notification?.senderType?.toString())
        // The icon is red only while read is exactly false, so a null read state also gets the
        // grey icon.
        if (notification?.important == true) {
            binding.importantIcon.visibility = View.VISIBLE
            if (notification?.read == false){
                binding.importantIcon.setImageResource(R.drawable.ic_red_important)
            } else {
                binding.importantIcon.setImageResource(R.drawable.ic_grey_important)
            }

        } else
            binding.importantIcon.visibility = View.GONE

        notification?.let {
            // The date string must match this pattern, including the literal trailing Z, and is
            // read as GMT. A string that does not match makes parse throw, and nothing here
            // catches it.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val zonedDateTime: Instant? = Instant.from(formatter
                    .withZone(ZoneId.of("GMT")).withLocale(Locale.ITALIAN).parse(it.dateNotification))
            // The time is measured against the device clock with minute resolution. A notification
            // 90 minutes old is reported in hours (one hour ago), and one less than a minute old
            // is reported as 0 minutes ago.
            val timeText: CharSequence? = DateUtils.getRelativeTimeSpanString(
                    zonedDateTime!!.toEpochMilli(),
                    Calendar.getInstance().time.time,
                    DateUtils.MINUTE_IN_MILLIS
            )
            binding.timeText.text = timeText
        }

        // Marks the notification unread again, first on the server and then locally, and returns
        // to the list. It assumes both the notification and its id are non-null.
        binding.readText.setOnClickListener {
            notificationRepository.setReadNotification(ReadNotificationRequest(notification!!.idNotification!!, false))
            notificationRepository.updateLocalNotifications(notification!!.idNotification!!, false)
            fragmentInteractionListener?.nav?.goToImmediate(NotificationFragment.newInstance())
        }

        // Both back controls push a freshly built NotificationFragment rather than returning to an
        // existing instance.
        binding.backButton.setOnClickListener {
            fragmentInteractionListener?.nav?.goToImmediate(NotificationFragment.newInstance())
        }

        binding.backNotificationText.setOnClickListener {
            fragmentInteractionListener?.nav?.goToImmediate(NotificationFragment.newInstance())
        }

        binding.readMore.setOnClickListener {
            binding.description.setLines(12)
        }

        binding.botbutton.setOnClickListener {
            revealClippy()
        }

        // The action button appears only when both an action Uri and its label exist. The Uri
        // string is parsed at tap time, not here.
        if (notification?.action!=null && notification?.actionTitle!=null) {
            binding.buttonDetail.text = notification?.actionTitle
            binding.buttonDetail.setOnClickListener {
                executeDetailAction(Uri.parse(notification?.action))
            }
            binding.buttonDetail.visibility = View.VISIBLE
        } else{
            binding.buttonDetail.visibility = View.GONE
        }

        // The line count is known only after layout, so a one-shot global layout listener reads
        // it. It unregisters itself first so that later layouts do not rerun it. With 8 or fewer
        // lines the read-more link is hidden, and with 14 lines it stays visible.
        binding.description.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.description.viewTreeObserver.removeOnGlobalLayoutListener(this)
                numberOfLinesInDescription = binding.description.lineCount

                if (8 >= numberOfLinesInDescription) {
                    binding.readMore.visibility = View.GONE
                }
            }
        })
        // This assignment replaces the listener set on readMore earlier. A tap now expands the
        // description to the measured line count, for example 14, and hides the link.
        binding.readMore.setOnClickListener {
            binding.description.setLines(numberOfLinesInDescription)
            binding.readMore.visibility = View.GONE
        }
        // The container is shown for agency notifications before setAgencyCard looks for a
        // matching agent. If no agent matches, it stays visible but empty.
        binding.agencyCardContainer.visibility = if (this.notification?.senderType == SenderType.AGENCY) View.VISIBLE else View.GONE

        setNotificationImage()
        setAgencyCard()
    }
    /**
     * DeepLinkHelper classifies the Uri and calls back with a DeepLinkEnum. Each branch maps one
     * type to a destination, and types not listed reach the empty else and do nothing.
     */
    private fun executeDetailAction(uri: Uri) {
        DeepLinkHelper.executeAction(uri) { deepLinkType ->
            when (deepLinkType) {
                DeepLinkEnum.SMARTLINKDEEPLINKHELPER_TAG -> {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(SovraLanding.newInstance())
                }
                DeepLinkEnum.MYDOCTORHELPER -> {
                    // Records that a video call was opened, hands the Uri to Universal.start, then
                    // reports the link through sendMarketingCloudInfo.
                    ProfileStore.getInstance().setOpenedVideocall(true)
                    Universal.start(uri)
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                }
                DeepLinkEnum.TOWTRACKINGHELPER -> {
                    try {
                        // The encrypted value comes from MyTowTrackingHelper.queryParameterKey
                        // rather than from the uri passed to this method. A null key leaves
                        // clearData null, and no navigation happens.
                        Timber.i("parameterValue >${MyTowTrackingHelper.queryParameterKey}<")
                        val clearData =
                            MyTowTrackingHelper.queryParameterKey?.let { AES256Cipher.decrypt(it) }
                        Timber.i("clearData $clearData")
                        // The towing id is everything after the last underscore of the decrypted
                        // text, so "case_42" gives "42". Text without an underscore is kept whole,
                        // because lastIndexOf returns -1 and the substring then starts at 0. Any
                        // exception inside the try leaves the screen where it is.
                        val towingID =
                            clearData?.substring(clearData.lastIndexOf("_") + 1)
                        towingID?.let {
                            // The case id is saved in ProfileStore before the tracking screen is
                            // opened with the same id.
                            ProfileStore.getInstance().storeTowTruckCaseID(it)
                            fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                                TowTrackingFragment.newInstance(it)
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
                DeepLinkEnum.MYPROFILEHELPER -> {
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(ProfileFragment.newInstance())
                }
                DeepLinkEnum.MYCLAIMSHELPER -> {
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                    // Opens the claims list and selects its tab first, so a non-empty claimId then
                    // stacks the claim status screen on top of that list. An absent or empty
                    // claimId stops at the list.
                    fragmentInteractionListener?.nav?.goToImmediate(MyClaimsFragment.newInstance())
                    fragmentInteractionListener?.selectClaimsTab()
                    uri.getQueryParameter("claimId")?.let { claimID ->
                        if (claimID.isNotEmpty()) {
                            fragmentInteractionListener?.nav?.goToImmediate(
                                ClaimStatus.newInstance(
                                    claimID,
                                    null,
                                    false
                                )
                            )
                        }
                    }
                }
                DeepLinkEnum.MONTHLYPAYMENTDEEPLINKHELPER -> {
                    // When a token is present, it replaces the stored monthly payment with a new
                    // one stamped with the current time. Navigation happens even without a token:
                    // signed-in users go to SovraLanding, and others are sent to PreLoginActivity.
                    uri.getQueryParameter("token")?.let { linkToken ->
                        ProfileStore.getInstance().monthlyPayment?.let {
                            if (it.token == linkToken) {
                            }
                        }
                        BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                        val payment = ProfileStore.StoredPayment(Date(), linkToken)
                        ProfileStore.getInstance().monthlyPayment = payment
                    }
                    if (ProfileStore.getInstance().authentication)
                        fragmentInteractionListener?.nav?.goWithHorizontalSlide(SovraLanding.newInstance())
                    else
                        context?.startActivities(
                            arrayOf(
                                Intent(
                                    context,
                                    PreLoginActivity::class.java
                                )
                            )
                        )
                }
                DeepLinkEnum.REMOTEPAYMENTDEEPLINKHELPER -> {
                    // Unlike the monthly branch, everything here, navigation included, runs only
                    // when the token parameter is present.
                    uri.getQueryParameter("token")?.let { linkToken ->
                        ProfileStore.getInstance().remotePayment?.let {
                            if (it.token == linkToken) {
                            }
                        }

                        BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                        val titles = uri.getQueryParameter("titles")
                        // The titles parameter is Base64 text, decoded with the platform default
                        // charset and split on semicolons, so a decoded "A;B" yields ["A", "B"]. A
                        // missing parameter yields an empty list, and malformed Base64 makes
                        // decode throw IllegalArgumentException.
                        val titleList = titles?.let { String(Base64.decode(titles, Base64.DEFAULT), Charset.defaultCharset()).split(";")} ?: ArrayList()
                        val payment = ProfileStore.StoredPayment(Date(), linkToken, titles = titleList)
                        ProfileStore.getInstance().remotePayment = payment
                        Timber.i("remotePayment $payment")
                        if (ProfileStore.getInstance().authentication)
                            fragmentInteractionListener?.nav?.goWithHorizontalSlide(SovraLanding.newInstance())
                        else
                            context?.startActivities(
                                arrayOf(
                                    Intent(
                                        context,
                                        PreLoginActivity::class.java
                                    )
                                )
                            )
                    }
                }
                DeepLinkEnum.DOCUMENTHELPER -> {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        DocumentsFragment.newInstance()
                    )
                }
                DeepLinkEnum.QUOTESHELPER -> {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        PreventiviFragment.newInstance()
                    )
                }
                DeepLinkEnum.POLICYDETAILHELPER -> {
                    // The publicId is mapped to a policy index through ProfileStore. A missing
                    // parameter or a null index skips navigation.
                    val policyIndex =
                        uri.getQueryParameter("publicId")?.let {
                            ProfileStore.getInstance().getPolicyIndexFromPublicId(it)
                        }
                    val fragment = policyIndex?.let {
                        PoliciesDetailsFragment.newInstance(
                            it
                        )
                    }
                    fragment?.let { fragmentInteractionListener?.nav?.goWithHorizontalSlide(it) }
                }
                DeepLinkEnum.RENEWSUCCESSHELPER -> {
                    // The renewal result screens need the payment kept in
                    // ProfileStore.currentPayment, and without one no screen opens. The failed
                    // branch below differs only in passing SIMPLE_ERROR.
                    ProfileStore.getInstance().currentPayment?.let { payment ->
                        fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                            RenewsResultFragment.newInstance(
                                payment.titlesId,
                                payment.policyId,
                                RenewsResultFragment.Status.SUCCESS,
                                payment.previousAmount,
                                payment.amountPayment
                            )
                        )
                    }
                }
                DeepLinkEnum.RENEWFAILEDHELPER -> {
                    ProfileStore.getInstance().currentPayment?.let { payment ->
                        fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                            RenewsResultFragment.newInstance(
                                payment.titlesId,
                                payment.policyId,
                                RenewsResultFragment.Status.SIMPLE_ERROR,
                                payment.previousAmount,
                                payment.amountPayment
                            )
                        )
                    }
                }
                DeepLinkEnum.NEWSUCCESSHELPER -> {
                    // The new-policy result screens take policyId straight from the Uri, so it is
                    // null when the parameter is absent.
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        RenewsResultFragment.newInstance(
                            RenewsResultFragment.Status.SUCCESS,
                            RenewsResultFragment.Type.NEW,
                            uri.getQueryParameter("policyId")
                        )
                    )
                }
                DeepLinkEnum.NEWFAILEDHELPER -> {
                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                        RenewsResultFragment.newInstance(
                            RenewsResultFragment.Status.SIMPLE_ERROR,
                            RenewsResultFragment.Type.NEW,
                            uri.getQueryParameter("policyId")
                        )
                    )
                }
                DeepLinkEnum.BROWSERHELPER -> {
                    val url =
                        if (uri.toString().startsWith("http://") || uri.toString()
                                .startsWith("https://")
                        )
                            uri.toString()
                        else
                            "http://$uri"

                    val i =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the view intent, and nothing here catches it.
                    startActivity(i)
                }
                DeepLinkEnum.HEALTHHELPER -> {
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(
                        MyHealthCardFragment.newInstance()
                    )
                }
                else -> {}
            }
        }
    }

    private fun revealClippy() {
        // The button's x and y are its position within its parent and serve as the origin of the
        // reveal transition into SxClippyFragment. An analytics event is logged after the
        // navigation call.
        val x = binding.botbutton.x.toInt()
        val y = binding.botbutton.y.toInt()
        val clippyFragment = SxClippyFragment.newInstance()
        fragmentInteractionListener?.nav?.goTo(clippyFragment, RevealTransition(x, y))
        mFirebaseAnalytics?.logEvent("clippy_open", "Apertura Clippy")
    }

    private fun setAgencyCard() {
        // The agent is the first entry in agentList whose id equals the notification's idAgency.
        // With no list, no match or no notification, no card is added.
        val agent =
                agentList?.firstOrNull { it.id == notification?.idAgency }

        agent?.let {
            binding.agencyCardContainer.addView(
                NotificationAgencyCard(requireContext()).apply {
                    // addView appends, so each call of setAgencyCard adds one more card to the
                    // container.
                    setup(agent, notification)
                })
        }
    }

    private fun setNotificationImage() {
        // This code only ever switches the image view to visible. Without an imageUrl, its
        // visibility stays as the layout defines it, and Picasso loads the URL asynchronously into
        // the view.
        if (notification?.imageUrl != null) {
            binding.notificationImage.visibility = View.VISIBLE
            Picasso.get().load(notification?.imageUrl).into(binding.notificationImage)
        }
    }

}
