/*
 * Serves as the shared parent activity: it logs lifecycle callbacks when debugLifecycle is set,
 * shows and hides a loading view that subclasses supply through progressBarContent, and offers
 * back presses to fragments before the activity handles them. On creation it sets status-bar
 * layout flags and forwards soft-keyboard events to listenerKeyboard. Each post-resume it
 * configures and fetches Firebase Remote Config. Each resume it reads a remote force-update flag
 * and, for LoginActivity and QuickCodeActivity only, shows a blocking dialog that opens the store.
 * It also implements OnFragmentInteractionListener for its fragments, mostly by delegating to the
 * interface's own implementations.
 */
package it.daltalor.app.axa.com.daltalor

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.onSoftKeyboardOpenListener
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.login.LoginActivity
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.widget.Error307Dialog
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Base activity with lifecycle logging, loading indicator and forced-update check.
 *
 */
abstract class BaseActivity : AppCompatActivity(), OnFragmentInteractionListener {
    /**
     * Subclasses assign this to receive the isOpen value from the keyboard listener registered in
     * onCreate; while it is null, events are dropped.
     */
    var listenerKeyboard: ((Boolean)-> Unit)? = null

    /**
     * Debug Lifecycle mechanism
     * set to true if you want to have some debug upon Lifecycle
     */
    protected var debugLifecycle = false

    /**
     * The ProgressBar, if available
     */
    protected var progressBarContent: View? = null

    /**
     * All three helpers write under logtag, at info, debug and error level.
     */
    private fun mLogInfo(message: String) = Log.i(logtag, message)
    private fun mLogDebug(message: String) = Log.d(logtag, message)
    private fun mLogException(e: Exception?) = Log.e(logtag, e?.message, e)

    /**
     * Stays silent unless a subclass sets debugLifecycle to true; messages get a FRAGLIFE prefix.
     */
    private fun logLifecycle(s: String) {
        if (debugLifecycle) {
            mLogInfo("FRAGLIFE - $s")
        }
    }

    /**
     * Tell the Fragments about the BackPressed.
     */
    private fun tellFragments(): Boolean {
        var consumed = false
        // Reversed so the last fragment in the manager's list is asked first; with fragments [A,
        // B], B gets the event and A is asked only if B does not consume it.
        val flist: List<Fragment> = supportFragmentManager.fragments.reversed()
        for (frag in flist) {
            mLogDebug("tellFragment -> $frag")
            // Fragments that are not BaseFragment are skipped, the loop stops at the first true
            // result, and an empty list returns false.
            if (frag is BaseFragment) {
                if (frag.onBackPressed()) consumed = true
            }
            if (consumed) break
        }
        return consumed
    }

    override fun hideLoading() {
        // Both branches leave the view INVISIBLE, which keeps its layout space, unlike GONE; in
        // the CREATED state it is changed only if it is currently VISIBLE.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (progressBarContent != null && progressBarContent!!.visibility == View.VISIBLE) {
                progressBarContent!!.visibility = View.INVISIBLE
            }
        } else {
            progressBarContent?.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logLifecycle("onActivityResult()")
        // Compares the result code, not the request code, before showing the camera permission
        // explanation; super still runs so fragments get the result.
        if (resultCode == Globals.BACK_CAMERA_PERMISSION) {
            showPermissionAlertInfo(this, R.string.label_generic_alert_permission_camera_description)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This and the other bare overrides only log through logLifecycle and then defer to the
     * framework.
     */
    override fun onAttachFragment(fragment: Fragment) {
        logLifecycle("onAttachFragment( $fragment )")
        super.onAttachFragment(fragment)
    }

    override fun onAttachedToWindow() {
        logLifecycle("onAttachedToWindow()")
        super.onAttachedToWindow()
    }

    /**
     * Back button pressed: the fragments get the event first.
     */
    override fun onBackPressed() {
        // The loading view is hidden first, whether a fragment then consumes the event or super
        // handles it.
        hideLoading()
        if (!tellFragments()) super.onBackPressed()
    }

    override fun onContentChanged() {
        logLifecycle("onContentChanged()")
        super.onContentChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle("onCreate( $savedInstanceState )")
        super.onCreate(savedInstanceState)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 and draws dark status-bar icons;
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar with stable
        // insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // The lambda reads listenerKeyboard when each event fires, so a subclass may assign it
        // after super.onCreate.
        onSoftKeyboardOpenListener(this) { isOpen ->
            listenerKeyboard?.invoke(isOpen)
        }
    }

    override fun onDestroy() {
        logLifecycle("onDestroy()")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        // Unlike the other callbacks, this one logs after super has run.
        super.onNewIntent(intent)
        logLifecycle("onNewIntent( $intent )")
    }

    override fun onPause() {
        logLifecycle("onPause()")
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        logLifecycle("onPostCreate2()")
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        logLifecycle("onPostCreate2()")
        super.onPostCreate(savedInstanceState, persistentState)
    }

    override fun onPostResume() {
        logLifecycle("onPostResume()")
        super.onPostResume()

        // 12 hours, which is 43200 seconds.
        val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12)

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS)
            .build()
        // The settings call is not awaited, and fetch(0) passes a zero interval, so this call
        // bypasses the 12-hour minimum.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        firebaseRemoteConfig.fetch(0)
            .addOnCompleteListener {
                // fetchAndActivate returns a Task, so updated holds that pending Task, not whether
                // any values changed; the debug log prints the Task object.
                if (it.isSuccessful) {
                    // After config data is successfully fetched, it must be activated before newly fetched
                    // values are returned.
                    val updated = firebaseRemoteConfig.fetchAndActivate()
                    if (BuildConfig.DEBUG) {
                        mLogInfo("RemoteConfig check success. $updated")
                    }
                } else {
                    // Failures are only logged, and the next attempt comes with the next
                    // onPostResume.
                    val exception: Exception? = it.exception
                    mLogException(exception)
                }
            }

    }

    override fun onRestart() {
        logLifecycle("onRestart()")
        super.onRestart()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        logLifecycle("onRestoreInstanceState()")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        logLifecycle("onRestoreInstanceState2()")
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onResume() {
        logLifecycle("onResume()")
        super.onResume()

        // A remote value of "true" or "TRUE" enables the prompt, while "1" or "yes" does not.
        // onResume runs before onPostResume, so this reads values activated by an earlier fetch,
        // not the one this resume starts.
        val EXIST_NEW_VERSION: Boolean = getRemoteString(resources,R.string.feature_force_update).equals("true", ignoreCase = true)

        mLogInfo("EXIST_NEW_VERSION: $EXIST_NEW_VERSION for version: ${BuildConfig.VERSION_NAME}")

        if (EXIST_NEW_VERSION) {
            // Other subclasses ignore the flag. The dialog cannot be cancelled and has only a
            // positive button, so back presses and outside taps do not close it, and it comes back
            // on each resume while the flag stays true.
            when(this) {
                is LoginActivity, is QuickCodeActivity ->
                    //force update only for LoginActivity and QuickCodeActivity
                    AlertDialog.Builder(this)
                        .setTitle(getRemoteString(resources,R.string.label_force_update_title))
                        .setMessage(getRemoteString(resources,R.string.label_force_update_body))
                        .setPositiveButton(
                            getRemoteString(resources,R.string.label_force_update_button_text)
                        ) { _: DialogInterface?, which -> when (which) {
                            // The listener is attached only to the positive button, so this branch
                            // is always the one taken; the store URL also comes from remote
                            // config.
                            DialogInterface.BUTTON_POSITIVE -> {
                                val URL: String = getRemoteString(resources,R.string.label_force_update_android_store_url)
                                mLogInfo("Open marketplace: $URL")
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(URL))
                                startActivity(intent)
                            }
                        } }
                        .setCancelable(false)
                        .create()
                        .show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logLifecycle("onSaveInstanceState()")
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        logLifecycle("onSaveInstanceState2()")
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStart() {
        logLifecycle("onStart()")
        super.onStart()
    }

    override fun onStop() {
        logLifecycle("onStop()")
        super.onStop()
    }

    override fun fireImageViewIntent(file: File) {
        // The qualified super calls the OnFragmentInteractionListener implementation directly,
        // here and in firePdfViewIntent.
        super<OnFragmentInteractionListener>.fireImageViewIntent(file)
    }

    override fun firePdfViewIntent(file: File) {
        super<OnFragmentInteractionListener>.firePdfViewIntent(file)
    }

    override fun showError307Dialog(isFinish: Boolean) {
        // Each call shows a new dialog instance under the tag HTTP307 and passes isFinish through
        // unchanged.
        val error307Dialog = Error307Dialog.newInstance(isFinish)
        error307Dialog.show(supportFragmentManager, "HTTP307")
    }

    override fun showInfoDialog(title: String, message: String, callback: (() -> Unit)?) {
        super.showInfoDialog(title, message, callback)
    }

    override fun showLoading() {
        // Does nothing until a subclass assigns progressBarContent.
        progressBarContent?.visibility = View.VISIBLE
    }

}
