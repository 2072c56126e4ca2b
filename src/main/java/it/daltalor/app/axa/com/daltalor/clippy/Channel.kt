/*
 * Declares the actions a chat conversation can ask its host to carry out, such as sending requests
 * and responses, picking photos and incident dates, and opening dialers, web pages, email, forms
 * and completion screens. Every member except getAttachmentManager and getFragmentManager has an
 * empty default body. An implementer must therefore supply only those two and override just the
 * actions it supports. Calling any other action on an implementer that does not override it does
 * nothing.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.net.Uri
import androidx.fragment.app.FragmentManager
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Interface defining how the actions from the chat bot are handled
 */
interface Channel {

    fun send(request: Request) {}

    /**
     * The default body never invokes callback, so a caller that waits on it only continues if the
     * implementer calls it.
     */
    fun send(response: Response,callback: ()->Unit) {}

    /**
     * Has no default body, so every implementer must return a manager; source defaults to null.
     */
    fun getAttachmentManager(source: String? = null): AttachmentManager

    fun pickPhoto(fromCamera: Boolean = false, topText: String = "", allowMultiple: Boolean = false, source: String? = null) {}

    fun choosePickSource(showCamera: Boolean = false, topText: String = "", source: String? = null) {}

    fun contactDetails() {}

    fun pickIncidentDay() {}

    fun pickIncidentTime() {}

    fun pickIncidentDayNew(mex: Message) {}

    fun pickIncidentTimeNew() {}

    /**
     * showButton defaults to true and keepStack to false, while the four text and icon parameters
     * have no defaults and must always be passed.
     */
    fun openThankyouPage(
        labelText: String,
        descriptionText: String,
        statusButtonText: String,
        showButton: Boolean = true,
        iconName: String,
        keepStack: Boolean = false
    ) {}

    fun okIpaSentNowFinishThis() {}


    /**
     * Dialer link
     */
    fun openDialer(contact: String) {}

    fun openDialerSelection(enabled: Boolean) {}

    fun removeDocument(uri: Uri, source: String? = null) {}

    /**
     * Open a dialog asking the user to confirm undo
     */
    fun undoDialog(id: String, callback: (() -> Unit)? = null) {}

    fun openWeb(url: String) {}

    fun openEmail(address: String?) {}

    /**
     * The nullable return lets a host report that it has no manager, so callers must handle null.
     */
    fun getFragmentManager(): FragmentManager?

    /**
     *  Go to main screen.
     */
    fun goToSovralanding() {}

    fun openNewContactForm(mex: Message, source: String? = null) {}

    /**
     * The empty default body throws nothing; the annotation only declares JSONException to Java
     * callers.
     */
    @Throws(JSONException::class)
    fun openTutorial(tutorialAttributes: JSONObject, mex: Message) {}

    fun openInventory(newType: String?, mex: Message, attributesMap: Map<String, String>? = null) {}

    fun openContactFormCasko() {}
    fun openFormKasko() {}

    fun openModalForm(message: Message, source: String? = null) {}

    fun openDynamicForm(message: Message) {}

    fun goToQuick() {}
}
