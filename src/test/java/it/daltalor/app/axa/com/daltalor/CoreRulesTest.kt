/*
 * Robolectric checks of single rules that the app's start rests on, each test building only what
 * it needs: the navigator's back stack, the AES cipher, the remote-string lookup, the background
 * flag and the base adapter's document rows. None of them uses the server.
 */
package it.daltalor.app.axa.com.daltalor

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.base_adapter.BaseAdapter
import it.daltalor.app.axa.com.daltalor.common.base_adapter.ItemType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rules the start-up rests on. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Root plus two pushes gives a stack of 3; one back gives the first push; going to the root
     * leaves a stack of 1.
     */
    @Test
    fun navigatorPushesOverTheRootAndPopsBackToIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val box = FrameLayout(activity).apply { id = R.id.fragcontainer }
        activity.setContentView(box)
        val nav = Navigator(activity.supportFragmentManager, R.id.fragcontainer, box)
        val (root, first, second) = List(3) { Fragment() }
        nav.setRootFragment(root)
        nav.goWithHorizontalSlide(first)
        nav.goToImmediate(second)
        // Fragment transactions commit on the main looper, so it is drained before each check of
        // the active fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, nav.size)
        assertSame(second, nav.activeFragment)
        nav.goOneBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(first, nav.activeFragment)
        nav.gotToTheRootFragmentBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(root, nav.activeFragment)
        assertEquals(1, nav.size)
    }

    /**
     * Encrypting the same text twice gives the same result, so a stored cipher can be compared
     * again later and decrypts back to the text.
     */
    @Test
    fun aesCipherGivesOneStableCipherThatDecrypts() {
        val cipher = AES256Cipher.encrypt("DaltaLor_42")
        assertNotEquals("DaltaLor_42", cipher)
        assertEquals(cipher, AES256Cipher.encrypt("DaltaLor_42"))
        assertEquals("DaltaLor_42", AES256Cipher.decrypt(cipher))
    }

    /**
     * A non-empty remote value replaces the bundled label, while an empty remote value falls back
     * to getString.
     */
    @Test
    fun remoteStringWinsOverTheBundledOneUnlessEmpty() {
        val res = RuntimeEnvironment.getApplication().resources
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("label_alert_ok" to "Remote OK"))
        assertEquals("Remote OK", res.getRemoteString(R.string.label_alert_ok))
        config.setDefaultsAsync(mapOf("label_alert_ok" to ""))
        assertEquals(res.getString(R.string.label_alert_ok), res.getRemoteString(R.string.label_alert_ok))
    }

    /**
     * The flag turns true only when quickCodeOnPause is set and MainActivity has been paused;
     * clearing the flag turns it false even though main is still paused.
     */
    @Test
    fun backgroundOnlyWhileMainAndPinScreensArePaused() {
        TestApp.startProviders()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        quickCodeOnPause = true
        assertFalse(isBackground)
        main.pause()
        assertTrue(isBackground)
        quickCodeOnPause = false
        assertFalse(isBackground)
    }

    /**
     * The view type is ItemType.DOCUMENT's ordinal, and the holder's layout must contain
     * document_title.
     */
    @Test
    fun baseAdapterMakesAHolderForADocumentRow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = BaseAdapter().onCreateViewHolder(FrameLayout(activity), ItemType.DOCUMENT.ordinal)
        assertNotNull(holder.itemView.findViewById(R.id.document_title))
    }
}
