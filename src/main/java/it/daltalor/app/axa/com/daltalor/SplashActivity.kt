/*
 * Shows a launch animation while Firebase Remote Config syncs, then closes with RESULT_OK.
 * onCreate reads a timeout in milliseconds, checks Google Play services, starts the animation and
 * runs a fetch followed by an activate. A delayed runnable and the config completion listener each
 * set their own flag, and whichever arrives second closes the screen. With a timeout of zero no
 * animation plays and the config completion alone closes it. A pause cancels the animation and the
 * pending runnable, and the next resume replays it with a one-second delay.
 */
package it.daltalor.app.axa.com.daltalor

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dalnetix.app.daltalor.it.view.fadeOut
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Set by the runnable and by the config listener. For a nonzero timeout the screen closes only
     * when the later of the two finds the other already set.
     */
    private var animationFinished = false
    private var firebaseRemoteConfigSyncFinished = false
    private var handler : Handler? = null
    /**
     * Created in onCreate. It captures the timeout read there, so a restart from onResume still
     * passes that original value to onAnimationFinished.
     */
    private var runnable : Runnable? = null
    // Cleared in onPause so that onResume restarts the animation
    private var handlerFlag = true

    private fun finishActivity() {
        binding.launchanimation.visibility = View.GONE
        binding.launchanimation.cancelAnimation()
        binding.launchanimation.fadeOut()
        setResultOKAndFinishActivity()
    }

    private fun onAnimationFinished(time : Long) {
        animationFinished = true
        if(firebaseRemoteConfigSyncFinished) {
            // With a zero timeout startAnimation has already hidden the animation view, so the
            // hide, cancel and fade steps are skipped.
            if(time != 0.toLong()) {
                finishActivity()
            } else {
                setResultOKAndFinishActivity()
            }
        }
    }

    private fun onFirebaseRemoteConfigSyncFinished(time : Long) {
        firebaseRemoteConfigSyncFinished = true
        if(animationFinished)
            finishActivity()
        else {
            // With a zero timeout onCreate never posts the runnable, so animationFinished stays
            // false and this branch closes the screen; for a nonzero timeout it waits for the
            // runnable.
            if (time == 0.toLong())
                setResultOKAndFinishActivity()
        }
    }

    private fun playServiceNotAcceptedWarning() {

        val title = resources.getRemoteString(R.string.rooted_device_warning_title)
        val message = this.getString(R.string.google_services_not_accepted)
        val okLabel = resources.getRemoteString(R.string.label_alert_ok)

        InfoDialog.newInstance(title, message, okLabel).show(
            supportFragmentManager, "playServiceNotAcceptedWarning"
        )


    }

    private fun setResultOKAndFinishActivity() {

        setResult(Activity.RESULT_OK)
        this.finish()
        // Passing 0 as the enter animation gives the next screen no transition while this one
        // fades out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    private fun startAnimation(time : Long){
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        if(time != 0.toLong()) {
            binding.launchanimation.playAnimation()
            // The animation itself is not awaited. Only this delay decides when the animation
            // counts as finished.
            runnable?.let {r ->
                handler?.postDelayed(r, time)
            }
        }
        else{
            binding.launchanimation.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val time: Long

        // Compares a fixed string with the enum's name. When they match, the timeout comes from a
        // remote string, and toLong throws NumberFormatException if that string is not a whole
        // number.
        if("DaltaLor" == TargetType.DaltaLor.toString()){
            time = resources.getRemoteString(R.string.label_splash_screen_timeout).toLong()
        }
        else{
            time = 0
        }
        handler = Handler()
        runnable = Runnable { onAnimationFinished(time) }


             val availability = GoogleApiAvailability.getInstance()
            var resultCode: Int = availability.isGooglePlayServicesAvailable(this)
            if (resultCode != ConnectionResult.SUCCESS) {
                if (availability.isUserResolvableError(resultCode)) {
                    // Show dialog to resolve the error

                    availability.getErrorDialog(this, resultCode, 1) {
                        // Runs when the user cancels the resolution dialog. getErrorDialog may
                        // return null, hence the safe call on show.
                        playServiceNotAcceptedWarning()
                    }?.show()
                } else {
                    // Google Play services isn't supported
                    playServiceNotAcceptedWarning()
                    startAnimation(time)
                }
            } else {
                startAnimation(time)
            }




        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Uses a 10-second minimum fetch interval. activate runs after the fetch whether or not it
        // succeeded, and the listener fires on any completion, so a failed sync still counts as
        // finished.
        firebaseRemoteConfig.fetch(10)
            .continueWithTask {
                firebaseRemoteConfig.activate()
            }
            .addOnCompleteListener{
                onFirebaseRemoteConfigSyncFinished(time)
            }

    }

    override fun onPause() {
        super.onPause()
        binding.launchanimation.cancelAnimation()
        // Nothing sets handlerFlag back to true, so every resume that follows a pause restarts the
        // animation.
        handlerFlag = false
        runnable?.let { r->
            handler?.removeCallbacks(r)
        }

    }

    override fun onResume() {
        super.onResume()
        if(!handlerFlag){
            // The runnable is posted after 1000 ms but still calls onAnimationFinished with the
            // timeout from onCreate.
            startAnimation(1000)
        }
    }

    /**
     * Empty on purpose: the back key is ignored while the splash is shown.
     */
    override fun onBackPressed() {}
}
