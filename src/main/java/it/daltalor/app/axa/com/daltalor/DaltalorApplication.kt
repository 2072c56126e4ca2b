package it.daltalor.app.axa.com.daltalor

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.google.firebase.FirebaseApp
import devliving.online.securedpreferencestore.SecuredPreferenceStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.LogoutRequest
import java.io.File

class DaltalorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        appPackageName = packageName
        FirebaseApp.initializeApp(this)
        SecuredPreferenceStore.init(applicationContext)
        ProfileStore.instance.application = this
        MarketingCloudManager(this).setup()
    }

    private var loggingOut = false

    /**
     * Tells the back end, switches push off, forgets the Marketing Cloud contact key and clears the
     * stored profile once the call has returned (the token is still needed for it), then restarts
     * MainActivity on pre-login.
     * A forced log-out (a 401) during a log-out or with nobody signed in does nothing: it answers
     * a request sent with the token that log-out ended.
     */
    fun logout(activity: Activity?, forced: Boolean = false) {
        if (forced && (loggingOut || !ProfileStore.instance.authentication)) return
        loggingOut = true
        AuthenticationServiceImpl.logout(LogoutRequest(ProfileStore.instance.mail ?: ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loggingOut = false
                MarketingCloudManager(this).disable()
                ProfileStore.instance.clean()
                ProfileStore.instance.isAlreadyEnable = false
                getSharedPreferences("MCM", MODE_PRIVATE).edit().remove("masterContactKeyCF").apply()
                startActivity(Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(Globals.LOGOUT_ACTION, true)
                    .putExtra(Globals.FORCE_LOGOUT_ACTION, forced))
                activity?.finish()
            }
            .subscribe({}, { logException(it) })
    }

    /** Deletes the CAI documents kept in the cache. */
    fun deleteCaiDocument() {
        File(cacheDir, "pdf/cai").listFiles()?.forEach { it.delete() }
    }
}
