/*
 * Takes a session from link to finished call in three scenario steps. FetchReferenceStep fetches
 * the reference, fixes the role and sets Session.current, then hands the session to
 * ConnectionStep. ConnectionStep connects to the engine and, on its connection event, either hands
 * over to CallStep or stops. CallStep places the call and opens CallActivity, then tears
 * everything down and completes the scenario when the call ends. Each step cancels its own pending
 * work, and a fail or next after cancellation is ignored by the scenario.
 */
package com.lanmezo.universal.scenario.steps

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepository
import com.lanmezo.common.DataChannelAction
import com.lanmezo.livetranslation.LiveTranslationAPI
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.utils.getUserLocale
import com.lanmezo.session.Reference
import com.lanmezo.session.SessionRepository
import com.lanmezo.universal.Universal
import com.lanmezo.universal.di.SDKInjectorI
import com.lanmezo.universal.internal.report.CaseReportClient
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.model.Session
import com.lanmezo.universal.scenario.Step
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.midanex.sdk.Call
import net.midanex.sdk.CallParameters
import net.midanex.sdk.Rtcc
import net.midanex.sdk.event.Event
import net.midanex.sdk.event.call.StatusEvent
import net.midanex.sdk.event.connection.ConnectionEvent

/**
 * Fetches the reference of the link and opens its session; the user's role comes from the
 * reference unless the agent opens it as host.
 */
class FetchReferenceStep private constructor(private val config: Config) : Step() {
    @Inject
    lateinit var sessionRepository: SessionRepository

    override fun execute(context: Context) {
        // Injection must come first, because sessionRepository is lateinit and is read inside the
        // coroutine.
        SDKInjectorI.instance().inject(this)
        MainScope().launch {
            // uri() must have been set on the config, or the !! throws.
            when (val result = sessionRepository.getReference(config.uri()!!)) {
                is Result.Error -> fail("Reference not fetched")
                is Result.Success -> next(ConnectionStep(open(result.success)))
            }
        }
    }

    private fun open(reference: Reference): Session {
        // A role already set to HOST is kept; otherwise an Attendee user role gives ATTENDEE and
        // any other user role gives GUEST.
        if (config.role() != Session.Role.HOST) {
            config.role(if (reference.useCase.user.userRole == Reference.UserRole.Attendee) Session.Role.ATTENDEE else Session.Role.GUEST)
        }
        // The setters return the same config, so authorizationToken is assigned on it too.
        config.hash(reference.hash).invitation(reference.invitation).authorizationToken = reference.authorizationToken
        val session = Session(config, reference)
        // Set before the next step runs, so the code that follows can find the session under way.
        Session.current = session
        if (config.role() == Session.Role.HOST) CaseReportClient.onReferenceFetchedAsHost(session)
        reference.useCase.liveTranslation?.takeIf { it.enabled }?.let {
            // The component is destroyed before it is created again, so each enabled session
            // starts with its own component.
            SDKInjectorI.instance().destroyReferenceComponent()
            SDKInjectorI.instance().createReferenceComponent(
                it,
                if (config.role() == Session.Role.ATTENDEE) LiveTranslationAPI.Role.Attendee else LiveTranslationAPI.Role.Guest,
                LiveTranslationAPI.LocaleLanguage(getUserLocale(Universal.context()).language),
                config.environment().baseUrl()
            )
        }
        return session
    }

    /**
     * A fetch cut short may still end in fail, which the cancelled scenario then ignores.
     */
    override fun cancel() = sessionRepository.interruptGetReference()

    companion object {
        @JvmStatic
        fun next(config: Config): Step = FetchReferenceStep(config)
    }
}

/**
 * Connects to the engine; an agent who denied the guest meanwhile disconnects instead of calling.
 * A denial from before this connection is not its own.
 */
class ConnectionStep(private val session: Session) : Step() {
    override fun execute(context: Context) {
        // The flag lives in the companion, so other code can set it while this connection is in
        // progress.
        declined = false
        // Registered before connect so that the connection event is not missed.
        Universal.register(this)
        Rtcc.instance().connect(session.reference.rtccToken, session.config.reference())
    }

    @Event
    fun onConnectionEvent(event: ConnectionEvent) {
        // Only the first connection event is handled.
        Universal.unregister(this)
        val user = event.user()
        when {
            // A null user means the connection failed, and its status goes into the failure
            // message.
            user == null -> fail("Not connected: ${event.status()}")
            declined -> {
                declined = false
                Rtcc.instance().disconnect()
                // A denial completes the scenario without a call.
                next(null)
            }
            else -> {
                CaseReportClient.onConnected(session, user)
                next(CallStep(session))
            }
        }
    }

    override fun cancel() = Universal.unregister(this)

    companion object {
        @JvmField
        @Volatile
        var declined = false
    }
}

/**
 * Places the call and shows the call screen. In-band annotation messages go out on the data
 * channel; the call's status changes are reported, and its end ends the scenario.
 */
class CallStep(private val session: Session) : Step() {
    @Inject
    lateinit var analyticsAgentSessionRepository: AnalyticsAgentSessionRepository

    @Volatile
    private var cancelled = false

    override fun execute(context: Context) {
        SDKInjectorI.instance().createCallComponent(
            senderIdGetter = object : AdvancedAnnotationsAPI.SenderIdGetter {
                // The role's ordinal is the sender id: HOST gives 0, GUEST 1 and ATTENDEE 2.
                override fun get() = session.config.role().ordinal
            },
            senderColor = AdvancedAnnotationsAPI.InitialSenderColor(if (session.config.role() == Session.Role.HOST) "#0000FF" else "#FF0000"),
            annotationSender = object : AdvancedAnnotationsAPI.MessageSender {
                override fun processMessage(messageAnnotation: AdvancedAnnotationsAPI.InbandMessageAnnotation) =
                    DataChannelAction.ANNOTATION.send(messageAnnotation.message)
            },
            stateHandler = object : AdvancedAnnotationsAPI.StateHandler {
                override fun onError(throwable: Throwable) = Universal.logger().w("Annotations unavailable", throwable)
                override fun onReady() = Unit
            },
            settingsUrl = session.usecase.value.annotationsSettingsUrl,
            sessionConfig = session.config
        ).inject(this)
        if (session.config.role() == Session.Role.HOST) {
            // The host calls only after the callback runs, posted back to the main thread and
            // skipped if the step was cancelled in between.
            getAnalyticsAgentSession(analyticsAgentSessionRepository, session) { Universal.uiHandler().post { if (!cancelled) call(context) } }
        } else {
            call(context)
        }
    }

    private fun call(context: Context) {
        Universal.register(this)
        val user = session.usecase.user(session.config)
        // The callee is the reference's calleeId, then the config's, then the reference hash;
        // audio is off only when the user settings mute it.
        Rtcc.instance().createCall(session.reference.calleeId ?: session.config.calleeId() ?: session.reference.hash, CallParameters(audio = user?.micro != false))
        // The context given to a step is the one from Universal.context(), so the activity is
        // started with FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @Event
    fun onCallStatusEvent(event: StatusEvent) {
        CaseReportClient.onCallStatusEvent(event, session)
        // Every status change is reported; only ENDED unregisters, drops the call component,
        // disconnects and clears Session.current before the scenario completes.
        if (event.status() == Call.Status.ENDED) {
            Universal.unregister(this)
            SDKInjectorI.instance().destroyCallComponent()
            Rtcc.instance().disconnect()
            Session.current = null
            next(null)
        }
    }

    override fun cancel() {
        // Setting the flag stops a host call still waiting for its analytics callback, and a call
        // already placed is hung up.
        cancelled = true
        Rtcc.instance().currentCall()?.hangup()
    }
}
