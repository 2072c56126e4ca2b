/*
 * Lists the pre-contract documents of one proposal and opens the one the user picks. newInstance
 * stores the proposal number in the arguments, and onViewCreated reads it back to build the view
 * model. It then observes that view model's document list and error flag. A tap returns through
 * onClickDownload, which checks connectivity, downloads to a temp file, names the file by the
 * returned subtype, and hands it to an image or PDF viewer via the interaction listener. The error
 * dialog's OK button leads to onPositiveClick, which navigates back.
 */
package it.daltalor.app.axa.com.daltalor.documents.precontract

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.OnPositiveListener
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.DocumentsPrecontractFragmentBinding
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentAdapter
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem
import it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentListener
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.utils.NetworkManager
import java.io.File

class DocumentsPreContractFragment : BaseFragment(), QuoteDocumentListener, OnPositiveListener {

    private lateinit var mBinding: DocumentsPrecontractFragmentBinding
    private lateinit var mViewModel: DocumentsPreContractViewModel

    private val TAG = DocumentsPreContractFragment::class.java.simpleName

    /**
     * The same dialog serves both the offline case and the view model's error flag. It is not
     * cancelable, so OK, and with it onPositiveClick, is the only way out. If fragmentManager is
     * null, no dialog appears.
     */
    private fun showErrorDialog() {
        val dialog = InfoDialog.newInstance(
            getRemoteString(
                resources,
                R.string.label_sinistro_alert_on_error_max_mb_title
            ),
            getRemoteString(
                resources,
                R.string.label_proposal_doc_controller_error_message
            ),
            getRemoteString(
                resources,
                R.string.label_alert_ok
            ),
            this
        )
        fragmentManager?.let {
            dialog.show(it, "INFO")
            dialog.isCancelable = false
        }
    }

    /**
     * The subscription is not dropped: it is added to compositeDisposable from BaseFragment.
     */
    @SuppressLint("CheckResult")
    fun download(quoteDocument: QuoteDocumentItem) {
        fragmentInteractionListener?.showLoading()

        // The real extension is unknown until the response arrives, so the download first goes to
        // a ".tmp" file.
        val documentFileTmp = File.createTempFile("proposal_document", ".tmp")
        FileService.create()
        FileService.downloadProposalDocument(quoteDocument.documentId, documentFileTmp)
            .subscribe({
                // The extension comes from the response subtype. For example, a subtype of "pdf"
                // gives a file ending in ".pdf".
                val documentFile = File.createTempFile("document", "." + it?.subtype)
                documentFileTmp.renameTo(documentFile)

                fragmentInteractionListener?.hideLoading()

                // Only a type of exactly "image" opens the image viewer. Any other type, or a null
                // result, goes to the PDF viewer.
                if (it?.type == "image") {
                    fragmentInteractionListener?.fireImageViewIntent(documentFile)
                } else {
                    fragmentInteractionListener?.firePdfViewIntent(documentFile)
                }
            }, {
                // On failure the loader is hidden, but no message is shown.
                fragmentInteractionListener?.hideLoading()
            })
            .also { compositeDisposable.add(it) }
    }

    override fun onClickDownload(quoteDocumentItem: QuoteDocumentItem) {
        // Connectivity is checked before any temp file is created. When offline, the error dialog
        // is shown instead.
        val isOnline = NetworkManager().isConnected(requireContext())
        if (isOnline) {
            download(quoteDocumentItem)
        } else {
            showErrorDialog()
        }
    }

    companion object {
        /**
         * The "proposalNumber" key must match the one read in onViewCreated.
         */
        @JvmStatic
        fun newInstance(proposalNumber: String): DocumentsPreContractFragment {
            val fragment = DocumentsPreContractFragment()
            val arguments = Bundle()
            arguments.putString("proposalNumber", proposalNumber);
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.documents_precontract_fragment,
            container,
            false
        )
        // This hands the collapsing toolbar to the field in BaseFragment.
        collapsingToolbar = mBinding.collapsingToolbar
        // Binding to the view's lifecycle rather than the fragment's stops layout observers once
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarWithoutCollapsing(
            mBinding.toolbar,
            getRemoteString(
                resources,
                R.string.label_proposal_doc_controller_title
            )
        )

        // If the argument is missing, an empty proposal number is passed.
        mViewModel = DocumentsPreContractViewModel(
            requireActivity().application,
            arguments?.getString("proposalNumber") ?: ""
        )

        val adapter = QuoteDocumentAdapter(this)

        // Every emission hides the progress bar, including an empty list, which leaves the list
        // blank.
        mViewModel._quoteDocumentItems.observe(viewLifecycleOwner, Observer { items ->
            mBinding.fragmentProgressBarContent.visibility = View.GONE

            // filter "Preventivo Contratto Base"
            val itemsFiltered = items.filter {
                it.documentType != "Preventivo Contratto Base"
            }

            adapter.submitList(itemsFiltered)
            adapter.notifyDataSetChanged()
        })

        // Only true shows the dialog. A false value is ignored.
        mViewModel._hasError.observe(viewLifecycleOwner, Observer { hasError ->
            if (hasError) {
                showErrorDialog()
            }
        })

        // The adapter already exists when the observers are registered, so items that arrive
        // before it is attached are kept.
        mBinding.downloadablelist.layoutManager = LinearLayoutManager(activity)
        mBinding.downloadablelist.adapter = adapter
    }

    override fun onPositiveClick() {
        // This pops the navigation stack when OK is pressed in the error dialog.
        fragmentInteractionListener?.nav?.popBack()
    }

}
