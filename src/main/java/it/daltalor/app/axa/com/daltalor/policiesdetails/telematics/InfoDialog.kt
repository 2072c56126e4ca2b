/*
 * Base for info dialogs: it inflates a shared layout, makes the done and back buttons dismiss, and
 * lets subclasses set a toolbar title and append body views. Subclasses call super.onViewCreated
 * first, because binding is assigned in onCreateView and the buttons are wired in the base
 * onViewCreated. After that they call setToolbar and addBodyView. The toolbar becomes the host
 * activity's support action bar.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInfoDialogBinding

@StabilityInferred(parameters = 0)
abstract class InfoDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentInfoDialogBinding

    /**
     * Appends the views to container in argument order; a second call adds more views rather than
     * replacing them.
     */
    protected fun addBodyView(vararg view: View) {
        view.forEach { binding.container.addView(it) }
    }

    companion object {
        const val NEW_LINE = "\n"
        /**
         * Two newlines, which leave a blank line between paragraphs of body text.
         */
        const val BREAK = "$NEW_LINE$NEW_LINE"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            image.setImageResource(R.drawable.generic)
            // Default label; a subclass may overwrite it after calling super.
            btnInfoAnalytics.text = resources.getRemoteString(R.string.help_button_done_text_1)
            btnInfoAnalytics.setOnClickListener { dismiss() }
            btnBackAnalytics.setOnClickListener { dismiss() }
        }
    }

    protected fun setToolbar(title: String?) {
        binding.toolbar.setToolbar(title)
    }

    private fun Toolbar.setToolbar(title: String?) {
        // Casts the host activity, so that activity must be an AppCompatActivity; a null title is
        // shown as empty.
        with(activity as AppCompatActivity) {
            setSupportActionBar(this@setToolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = title ?: ""
            // The bold font goes on both the collapsed and the expanded title, but only if a
            // context is attached and the font loads.
            this@InfoDialog.context?.let {
                val font = ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
                font?.let {
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                    binding.collapsingToolbar.setExpandedTitleTypeface(font)
                }
            }
        }

        // Tapping the navigation icon closes the dialog, as the two buttons do.
        setNavigationOnClickListener {
            dismiss()
        }
    }
}
