/*
 * Robolectric tests of the privacy consent pages and the documents pages against the in-process
 * server. Each test signs in, launches its own MainActivity and waits on the navigator's active
 * fragment. It then checks what the screens show, what they load, which intents they start, what
 * the account's data on the server holds, or which files they write. Shared state is changed
 * through remote config values, the account's JSON and the app's cache folder, and the tests that
 * change remote values or the account put them back in finally blocks.
 */
package it.daltalor.app.axa.com.daltalor

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import backend.Store
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.common.LegalDocumentFragment
import it.daltalor.app.axa.com.daltalor.documents.DocumentGroupListFragment
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.documents.precontract.DocumentsPreContractFragment
import it.daltalor.app.axa.com.daltalor.privacy.PrivacyFragment
import it.daltalor.app.axa.com.daltalor.privacy.PrivacyWebViewFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.TimeUnit

/** Privacy documents and the documents pages, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    /**
     * One server for the whole class, so changes a test makes to the account stay visible to later
     * tests unless they are undone.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    /**
     * Only signs in; each test then launches main itself, since some must change remote values or
     * the account before launch.
     */
    @Before
    fun signedIn() = TestApp.signIn()

    /** The PDF the app hands to a viewer, through its FileProvider. */
    private fun openedPdf(main: MainActivity): Intent {
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity.also {
            assertEquals("application/pdf", it.type)
            assertEquals("content", it.data!!.scheme)
        }
    }

    /**
     * Waits for at least one child and returns only the rows laid out at that moment, not every
     * adapter item.
     */
    private fun rows(list: RecyclerView) = list.also { waitUntil { it.childCount > 0 } }.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    @Test
    fun newPrivacyVersionIsAcceptedBeforeTheLanding() {
        // Points the informativa's remote value at a versioned document URL; version 2.1 is newer
        // than the account's consent, so the privacy page comes before the landing.
        val informativa = { v: String -> TestApp.remote("gdpr_doc_informativa_privacy", "${server.baseUrl()}/docs/informativa_privacy_v$v.html") }
        informativa("2.1")
        try {
            val (main, _) = launchMain()
            waitUntil { main.navigator.activeFragment is PrivacyFragment }
            // Once informativaPrivacy is shown, the terms layout must still be hidden.
            assertFalse(main.shown<View>(R.id.informativaPrivacy).let { main.findViewById<View>(R.id.layoutTermini).isShown })
            main.shown<View>(R.id.imageInformativa).performClick()
            waitUntil { main.navigator.activeFragment is LegalDocumentFragment }
            // The page loads exactly the URL set in remote config.
            assertEquals("${server.baseUrl()}/docs/informativa_privacy_v2.1.html", shadowOf(main.shown<WebView>(R.id.webview)).lastLoadedUrl)
            // read to the end
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(main.shown<View>(R.id.scrollview).viewTreeObserver)
            main.shown<View>(R.id.btn_preso_visione).performClick()
            waitUntil { main.navigator.activeFragment is PrivacyFragment }
            // Back from the document, its checkbox arrives already checked.
            assertTrue(main.shown<CheckBox>(R.id.checkInformativa).isChecked)
            main.shown<View>(R.id.continuaPrivacy).performClick()
            waitUntil { main.navigator.activeFragment is SovraLanding }
            // Maps each stored consent's id to its version; the id is the document URL without the
            // version suffix and extension, so the 2.1 read here is stored under
            // /docs/informativa_privacy.
            val docs = userData().getAsJsonArray("gdprDocuments").associate { Store.str(it, "id") to Store.str(it, "version") }
            assertEquals("2.1", docs["${server.baseUrl()}/docs/informativa_privacy"])
        } finally {
            // Restores version 2.0 whether or not the test passed.
            informativa("2.0")
        }
    }

    @Test
    fun privacyPageRecreatedStillShowsItsDocument() {
        // Same newer version as above, so launch stops on the privacy page.
        TestApp.remote("gdpr_doc_informativa_privacy", "${server.baseUrl()}/docs/informativa_privacy_v2.1.html")
        try {
            val (main, _) = launchMain()
            waitUntil { main.navigator.activeFragment is PrivacyFragment }
            // the page the system gives back, shown until the landing's new consent check answers
            val page = main.recreated().supportFragmentManager.fragments.first { it is PrivacyFragment }.requireView()
            // The recreated page shows its document block at once, without waiting.
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.informativaPrivacy).visibility)
        } finally {
            TestApp.remote("gdpr_doc_informativa_privacy", "${server.baseUrl()}/docs/informativa_privacy_v2.0.html")
        }
    }

    @Test
    fun failedConsentCheckStillOpensThePrivacyPage() {
        // an answer the app cannot read fails the check, as a lost connection does
        val docs = userData().remove("gdprDocuments")
        // An array holding the number 1 instead of document objects is the answer the app cannot
        // read.
        userData().add("gdprDocuments", JsonArray().apply { add(1) })
        try {
            val (main, _) = launchMain()
            waitUntil { main.navigator.activeFragment is PrivacyFragment }
        } finally {
            // Puts the original consents back, since the account is shared by the class.
            userData().add("gdprDocuments", docs)
        }
    }

    @Test
    fun privacyPageOfTheMenuShowsTheRemoteDocument() {
        val (main, _) = launchMain()
        menu(main, 2)
        waitUntil { main.navigator.activeFragment is PrivacyWebViewFragment }
        // The menu's privacy page loads the privacy document from the server's docs path.
        assertEquals("${server.baseUrl()}/docs/privacy.html", shadowOf(main.shown<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun documentsAreSearchedGroupedAndOpened() {
        val (main, _) = launchMain()
        menu(main, 3)
        waitUntil { main.navigator.activeFragment is DocumentsFragment }
        val list = main.shown<RecyclerView>(R.id.doclist)
        // Documents are grouped by product, one row each, in this order.
        assertEquals(listOf("Auto Sicura", "Casa Serena", "Risparmio Sicuro"), rows(list).map { texts(it)[0] })
        // no "no documents" above the list, and the page covers the landing beneath it
        val page = main.navigator.activeFragment!!.requireView()
        assertFalse(page.findViewById<View>(R.id.textView).isShown)
        // A clickable page with a background stops touches and drawing from reaching the landing
        // beneath it.
        assertTrue(page.isClickable && page.background != null)
        // The search is case-insensitive: "casa" keeps only Casa Serena, and clearing it brings
        // back all three groups.
        main.shown<EditText>(R.id.search_input).setText("casa")
        waitUntil { list.childCount == 1 }
        assertEquals("Casa Serena", texts(list)[0])
        main.shown<EditText>(R.id.search_input).setText("")
        waitUntil { list.childCount == 3 }
        // the car's two contract documents make one group
        rows(list.getChildAt(0).findViewById(R.id.downloadablelist)).first { "Contrattuali" in texts(it) }.findViewById<View>(R.id.root).performClick()
        waitUntil { main.navigator.activeFragment is DocumentGroupListFragment }
        val group = main.shown<RecyclerView>(R.id.doclist)
        // The group page lists the two contract documents in this order.
        assertEquals(listOf("Condizioni di assicurazione", "Nota informativa"), rows(group).map { texts(it)[0] })
        rows(group)[1].findViewById<View>(R.id.root).performClick()
        // The second one, Nota informativa, is handed to a viewer from under the app's pdf folder.
        assertTrue(openedPdf(main).data!!.path!!.contains("/pdf/Nota informativa"))
    }

    @Test
    fun preContractDocumentsOfAProposalAreListedAndDownloaded() {
        val (main, _) = launchMain()
        // The network is marked as having internet before the download, so the app treats the
        // device as online.
        val net = main.getSystemService(ConnectivityManager::class.java)
        // online
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // as a quote's detail opens them
        (main.navigator.activeFragment as BaseFragment).run { navigateTo(this, "PN-0001") }
        waitUntil { main.navigator.activeFragment is DocumentsPreContractFragment }
        val docs = rows(main.shown(R.id.downloadablelist))
        assertEquals("Set informativo Moto Sicura", texts(docs[0])[0])
        // One second of slack, since a file's modified time may be stored more coarsely than
        // currentTimeMillis.
        val before = System.currentTimeMillis() - 1000
        docs[0].findViewById<View>(R.id.document_icon).performClick()
        // a temporary file, named by its type (the viewer is not reached here: this JVM's temporary folder is outside the app's FileProvider)
        val tmp = File(System.getProperty("java.io.tmpdir"))
        // The wait ends once a non-empty document*.pdf file written since the click exists in the
        // temporary folder.
        waitUntil { tmp.listFiles { f -> f.name.startsWith("document") && f.name.endsWith(".pdf") && f.lastModified() >= before && f.length() > 0 }!!.isNotEmpty() }
    }

    @Test
    fun caiFormsAreListedForAMonth() {
        // CAI forms are read from the app's cacheDir under pdf/cai.
        val cai = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "pdf/cai").apply { mkdirs() }
        File(cai, "Tamponamento-123.pdf").writeText("%PDF")
        // Dated 32 days back, so it falls outside the month that is listed.
        File(cai, "Grandine-456.pdf").apply { writeText("%PDF"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(32)) }
        val (main, _) = launchMain()
        menu(main, 3)
        waitUntil { main.navigator.activeFragment is DocumentsFragment }
        val list = rows(main.shown(R.id.doclist))
        // The CAI row comes first and is titled by the part after the dash without .pdf, so
        // Tamponamento-123.pdf shows as 123.
        assertEquals(listOf("123", "Auto Sicura"), list.take(2).map { texts(it)[0] })
        // Four rows: the one recent CAI form and the three product groups, since the 32-day-old
        // file is left out.
        assertEquals(4, list.size)
    }

    @Test
    fun caiFormSavedWithoutExtensionIsListedByItsId() {
        // A file named without .pdf is still listed, under the part after its dash, 789.
        File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "pdf/cai").apply { mkdirs() }.resolve("Incendio-789").writeText("%PDF")
        val (main, _) = launchMain()
        menu(main, 3)
        waitUntil { main.navigator.activeFragment is DocumentsFragment }
        assertEquals("789", texts(rows(main.shown(R.id.doclist))[0])[0])
    }

    @Test
    fun groupedDocumentWithoutAnIdLeavesItsRowReady() {
        // DOC-5's id is removed from the account's documents before launch.
        val doc = userData().getAsJsonObject("user").getAsJsonArray("documents").map { it.asJsonObject }.first { Store.str(it, "id") == "DOC-5" }
        doc.remove("id")
        try {
            val (main, _) = launchMain()
            menu(main, 3)
            waitUntil { main.navigator.activeFragment is DocumentsFragment }
            val list = main.shown<RecyclerView>(R.id.doclist)
            rows(rows(list)[0].findViewById(R.id.downloadablelist)).first { "Contrattuali" in texts(it) }.findViewById<View>(R.id.root).performClick()
            waitUntil { main.navigator.activeFragment is DocumentGroupListFragment }
            val row = rows(main.shown(R.id.doclist)).single { "Nota informativa" in texts(it) }
            row.findViewById<View>(R.id.root).performClick()
            // Tapping the document without an id must not leave its row showing the progress
            // indicator.
            assertFalse(row.findViewById<View>(R.id.progress).isShown)
        } finally {
            // Puts the id back for the tests that follow.
            doc.addProperty("id", "DOC-5")
        }
    }
}
