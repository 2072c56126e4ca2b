// Stands in for Firebase Remote Config (firebase-config, not served): defaults from a map or an xml resource,
// fetch from the back-end stand-in (GET <backend.url>/remoteconfig, a flat JSON object of strings), activate,
// typed getters falling back to the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.net.URL
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    @Volatile private var fetched: Map<String, String>? = null
    @Volatile private var fetchedAt = 0L
    @Volatile private var fetchedFrom: String? = null
    @Volatile private var active: Map<String, String> = emptyMap()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) { defaults.forEach { (k, v) -> this.defaults[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    /** An xml resource of <entry><key>k</key><value>v</value></entry> elements. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        val map = HashMap<String, String>()
        var tag = ""
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) when (parser.eventType) {
            XmlPullParser.START_TAG -> tag = parser.name
            XmlPullParser.END_TAG -> tag = ""
            XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") map[key] = parser.text.trim()
        }
        return setDefaultsAsync(map)
    }

    fun fetch(): Task<Void?> = fetch(settings.minimumFetchIntervalInSeconds)

    /** Asks the back end unless values it gave less than minimumFetchIntervalInSeconds ago are at hand. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        val base = System.getProperty("backend.url")
            ?: return Tasks.forException(IllegalStateException("backend.url is not set"))
        if (fetched != null && base == fetchedFrom && System.currentTimeMillis() - fetchedAt < minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(null)
        return Tasks.call(executor) {
            val json = JSONObject(URL("$base/remoteconfig").readText())
            fetched = json.keys().asSequence().associateWith { json.getString(it) }
            fetchedAt = System.currentTimeMillis()
            fetchedFrom = base
            null
        }
    }

    /** Makes the fetched values current; true when that changed them. */
    fun activate(): Task<Boolean> {
        val values = fetched
        val changed = values != null && values != active
        if (changed) active = values!!
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().onSuccessTask { activate() }

    fun getString(key: String): String = active[key] ?: synchronized(defaults) { defaults[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).trim().toDoubleOrNull() ?: 0.0

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
