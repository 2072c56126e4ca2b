package com.lanmezo.universal

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.lanmezo.pratik.logs.Logger
import com.lanmezo.universal.agent.AgentManager
import com.lanmezo.universal.fcm.Fcm
import com.lanmezo.universal.media.MediaStorage
import com.lanmezo.universal.scenario.Scenario
import com.lanmezo.universal.util.Deeplink
import com.lanmezo.universal.util.UniversalSettings
import net.midanex.sdk.Rtcc
import net.midanex.sdk.util.OldLogger

/**
 * Entry point of the SDK. UniversalInitProvider calls [init] at process start; the host app opens
 * links with [start] and may listen to the SDK's bus with [register].
 */
object Universal {
    private lateinit var context: Context
    private lateinit var settings: UniversalSettings
    private lateinit var agent: AgentManager
    private lateinit var fcm: Fcm
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var scenario: Scenario? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        settings = UniversalSettings(this.context)
        agent = AgentManager(this.context)
        fcm = Fcm(this.context)
        Rtcc.initialize(this.context)
        OldLogger.level = settings.loggerVerbosity().get()
    }

    @JvmStatic
    fun context(): Context = context

    /** Opens a link: a session, an agent sign-in or the debug switch. */
    @JvmStatic
    fun start(uri: Uri) = Deeplink.parse(uri).execute(context)

    /** Runs [scenario] in place of the one under way. */
    @JvmStatic
    fun start(scenario: Scenario) {
        this.scenario?.cancel()
        this.scenario = scenario
        scenario.start()
    }

    @JvmStatic
    fun scenario() = scenario

    @JvmStatic
    fun register(subscriber: Any) = Rtcc.instance().bus().register(subscriber)

    @JvmStatic
    fun unregister(subscriber: Any) = Rtcc.instance().bus().unregister(subscriber)

    @JvmStatic
    fun logger() = Logger

    @JvmStatic
    fun settings() = settings

    @JvmStatic
    fun agent() = agent

    @JvmStatic
    fun fcm() = fcm

    @JvmStatic
    fun uiHandler(): Handler = uiHandler

    @JvmStatic
    fun media() = MediaStorage
}
