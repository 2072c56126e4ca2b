/*
 * Shows a titled, scrolling list of document sections, each bound through
 * DocumentGroupListAdapter. newInstance packs the title and the sections into the arguments.
 * onCreateView unpacks them and inflates the binding, and onViewCreated then builds the toolbar
 * and attaches the adapter. The host activity must implement OnFragmentInteractionListener and be
 * an AppCompatActivity.
 */
package it.daltalor.app.axa.com.daltalor.documents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDocumentGroupListBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.DownloadablesSection

class DocumentGroupListFragment: BaseFragment() {

    private var title: String? = null
    /**
     * Stays empty when the arguments carry no section array.
     */
    private var list: List<DownloadablesSection> = listOf()
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Assigned in onCreateView; setToolbar reads it, so it must run after that.
     */
    private lateinit var binding: FragmentDocumentGroupListBinding

    private fun setToolbar(toolbar: Toolbar, s: String) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        // This cast throws if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = s.capitalizeFirstLetter()

        context?.let {
            // The bold font is applied to both the collapsed and the expanded title, and only if
            // it loads.
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let { boldFont ->
                binding.collapsingToolbar.setCollapsedTitleTypeface(boldFont)
                binding.collapsingToolbar.setExpandedTitleTypeface(boldFont)
            }
        }

        // Back navigation goes through the listener's navigator; with no listener the tap does
        // nothing.
        toolbar.setNavigationOnClickListener { listener?.nav?.goOneBack() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Attaching to a host without the listener interface fails immediately instead of
            // silently losing callbacks.
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            title = it.getString(ARG_TITLE)
            // Elements that are not DownloadablesSection are dropped. A missing array leaves the
            // previous list unchanged.
            it.getParcelableArray(ARG_LIST)?.toList()?.mapNotNull { l -> if (l is DownloadablesSection) l else null }?.let { sections -> list = sections }
        }
        binding = FragmentDocumentGroupListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        // Falls back to a remote label when no title argument was given.
        val toolbarTitle = title ?: getRemoteString(
            resources,
            R.string.label_summary_box_attached_clippy
        )
        setToolbar(toolbar, toolbarTitle)

        binding.doclist.layoutManager = LinearLayoutManager(context)
        binding.doclist.adapter = DocumentGroupListAdapter(list, listener)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_LIST = "LIST"

        @JvmStatic
        fun newInstance(typeName: String, list: List<DownloadablesSection>) =
            DocumentGroupListFragment().apply {
                arguments = Bundle().apply {
                    // The sections travel as a Parcelable array, so they are rebuilt from the
                    // Bundle and are not the caller's list instances.
                    putParcelableArray(ARG_LIST, list.toTypedArray())
                    putString(ARG_TITLE, typeName)
                }
            }
    }
}
