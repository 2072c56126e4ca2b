package it.daltalor.app.axa.com.daltalor

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.login.LoginActivity
import it.daltalor.app.axa.com.daltalor.login.PreLoginActivity
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.LoginRequest
import it.daltalor.app.axa.com.daltalor.profile.profileRepository
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Date

/**
 * Shared by the app's tests: one back-end stand-in per test class (startBackend/stopBackend from
 * @BeforeClass/@AfterClass), the demo user's session, and the screens MainActivity starts, run in
 * turn as the system would run them.
 */
object TestApp {
    const val EMAIL = "demo@example.com"
    const val PASSWORD = "Demo1234!"
    const val PIN = "135790"
    lateinit var server: BackendServer
    private val started = mutableListOf<Intent>()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    private var port = 0

    /**
     * Starts the stand-in and points the app at it (backend.url). The first class takes a free
     * port; later classes reuse it, as the app's services keep the address they were built with.
     */
    @JvmStatic
    fun startBackend(): BackendServer =
        BackendServer.start(port).also { server = it; port = it.baseUrl().substringAfterLast(':').toInt(); System.setProperty("backend.url", it.baseUrl()) }

    @JvmStatic
    fun stopBackend() {
        server.stop()
        System.clearProperty("backend.url")
    }

    /** Creates the manifest's content providers (the SDK's and Picasso's start-up), as the system does at process start. */
    @JvmStatic
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /** Runs the main looper, its clock included, until done holds; network work runs on its own threads. */
    @JvmStatic
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Sets a remote-config value on the stand-in and makes it current in the app, as a sync would. */
    @JvmStatic
    fun remote(key: String, value: String) {
        synchronized(server.store) { server.store.global().getAsJsonObject("remoteConfig").addProperty(key, value) }
        val config = FirebaseRemoteConfig.getInstance()
        val sync = config.fetch(0).onSuccessTask { config.activate() }
        waitUntil { sync.isComplete }
    }

    /**
     * Logs the demo user in through the app's login call and stores the PIN, as login and PIN set-up
     * leave them; the landing's tour counts as seen.
     */
    @JvmStatic
    fun signIn(pin: String = PIN) {
        signOut()
        AuthenticationServiceImpl.login(LoginRequest(EMAIL, PASSWORD)).blockingFirst()
        ProfileStore.instance.storeQuickCode(pin)
        ProfileStore.instance.storeShowFuxSovraLanding(false)
        profileRepository.saveDontAsk(false)
        profileRepository.saveLastChecked(Date()) // the profile reminder is not due; ReminderTest makes it due
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // notifications were allowed when first asked
        BFFService.getInstance(RuntimeEnvironment.getApplication()).clearCaches() // no answers cached by a former test
    }

    /**
     * Forgets any session a former test left and detaches its windows, so late answers to its
     * requests lay out nothing (a traversal the looper reset dropped makes the close throw once
     * the views are detached).
     */
    @JvmStatic
    fun signOut() {
        screens.map { it.get().window.decorView to it.get().windowManager }.filter { it.first.isAttachedToWindow }
            .forEach { (view, windows) -> runCatching { windows.removeViewImmediate(view) } }
        screens.clear()
        started.clear()
        ProfileStore.instance.clean()
        ProfileStore.instance.isAlreadyEnable = false // Marketing Cloud is enabled again after the next login, as the app's log-out leaves it
        MainActivity.openQuickCode = false
    }

    /**
     * Launches MainActivity as the launcher does (or with intent) and runs the splash it starts.
     * With a signed-in user the PIN prompt is answered, leaving the landing; otherwise pre-login
     * is left open and returned.
     */
    @JvmStatic
    fun launchMain(intent: Intent? = null): Pair<MainActivity, PreLoginActivity?> {
        startProviders()
        val launch = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }
        val main = launch.get()
        runSplash(launch)
        val quick = next(main, QuickCodeActivity::class.java)
        if (quick != null) {
            quick.findViewById<EditText>(R.id.pincode).setText(ProfileStore.instance.quickCode)
            result(main, quick)
        }
        return main to next(main, PreLoginActivity::class.java)
    }

    /**
     * Robolectric has no Play Services, so the splash asks to resolve that and waits; it ends once
     * the user is back from the resolution (pause, resume) and remote config has synced. With no
     * other screen above it, MainActivity then comes back to the front (stop, restart).
     */
    private fun runSplash(main: ActivityController<MainActivity>) {
        val intent = takeStarted(main.get(), SplashActivity::class.java) ?: return
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        splash.pause().resume()
        waitUntil { splash.get().isFinishing }
        if (started.isEmpty()) main.pause().stop().restart().resume()
    }

    private fun <T : Activity> takeStarted(from: Activity, cls: Class<T>): Intent? {
        started += generateSequence { shadowOf(from).nextStartedActivity }.toList().reversed()
        return started.lastOrNull { it.component?.className == cls.name }?.also { started.remove(it) }
    }

    /** Runs the screen of class cls that from started last, as the system would; null when none was started. */
    @JvmStatic
    fun <T : Activity> next(from: Activity, cls: Class<T>): T? {
        val intent = takeStarted(from, cls) ?: return null
        return Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()
    }

    /** From pre-login's sign-in button: e-mail and password, then a new PIN typed twice, back on main. */
    fun logIn(main: MainActivity, preLogin: PreLoginActivity, email: String, password: String) {
        preLogin.findViewById<View>(R.id.signInButton).performClick()
        val login = next(preLogin, LoginActivity::class.java)!!
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.btn_sign_in).performClick()
        result(preLogin, login)
        result(main, preLogin)
        val pin = next(main, QuickCodeActivity::class.java)!!
        repeat(2) { pin.findViewById<EditText>(R.id.pincode).setText(PIN) }
        result(main, pin)
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    @JvmStatic
    fun result(parent: Activity, child: Activity) {
        waitUntil { child.isFinishing }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts shown on screen, top to bottom. */
    @JvmStatic
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** What a bar shows, drawn as on screen (under @GraphicsMode(NATIVE)): its pixels in the title's axa_blue, and its opaque near-black ones (the back icon, #212121). */
    @JvmStatic
    fun barPixels(bar: View): Pair<Int, Int> {
        val bitmap = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        val pixels = IntArray(bar.width * bar.height).also { bitmap.getPixels(it, 0, bar.width, 0, 0, bar.width, bar.height) }
        val title = ContextCompat.getColor(bar.context, R.color.axa_blue)
        return pixels.count { it == title } to pixels.count { Color.alpha(it) == 0xFF && Color.red(it) + Color.green(it) + Color.blue(it) < 0x80 }
    }
}

/** Re-creates the activity as the system does on rotation (its fragments come back from their saved state): the new one. */
internal fun MainActivity.recreated(): MainActivity =
    ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(this), "controller").recreate().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }
