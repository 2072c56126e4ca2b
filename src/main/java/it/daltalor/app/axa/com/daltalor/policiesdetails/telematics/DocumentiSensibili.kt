/*
 * Builds a vertical list of a request's documents and gives its adapter the view model, this
 * fragment, the detail and the document list. The three-argument constructor stores the data in
 * the arguments and sets the view model directly. Only the no-argument constructor is available
 * when the fragment is re-created, so onViewCreated falls back to the activity-scoped view model
 * whenever none was set. The data and detail getters read the arguments on every access, so the
 * arguments must exist before the view is created.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDocumentiSensibiliBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument

/**
 * Shows one request's documents as a list, where each row can start a download or switch the
 * document's download permission. The documents and the detail are kept in the arguments, and the
 * view model is the activity's, so a fragment the system re-creates shows the same list.
 */
class DocumentiSensibili() : BaseFragment() {

    constructor(
        viewModel: DocumentiSensibiliViewModel,
        data: List<MyRequestDetailDocument>,
        detail: MyRequestDetail
    ) : this() {
        // The list is copied into an ArrayList because the data getter reads it back with
        // getParcelableArrayList.
        arguments = bundleOf(DATA to ArrayList(data), DETAIL to detail)
        // This assignment does not survive re-creation, so onViewCreated must check whether the
        // view model is initialized.
        this.viewModel = viewModel
    }

    lateinit var viewModel: DocumentiSensibiliViewModel
    /**
     * Throws if the arguments are missing or the key is absent, because of requireArguments and
     * the !! operator.
     */
    val data get() = requireArguments().getParcelableArrayList<MyRequestDetailDocument>(DATA)!!
    val detail get() = requireArguments().getParcelable<MyRequestDetail>(DETAIL)!!

    private lateinit var binding: FragmentDocumentiSensibiliBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentiSensibiliBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps a view model passed through the constructor and otherwise takes the one scoped to
        // the hosting activity.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProviders.of(requireActivity()).get(DocumentiSensibiliViewModel::class.java)
        }

        val toolbarTitle = getRemoteString(
            resources,
            R.string.label_clippy_openclaim_attachments_documents
        )
        setToolbar(binding.collapsingToolbar, binding.toolbar, toolbarTitle)
        binding.toolbar.setNavigationOnClickListener {
            // The back arrow delegates navigation to the host's listener and does nothing when
            // there is no listener or no nav.
            fragmentInteractionListener?.nav?.goOneBack()
        }

        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = layoutManager
        // A new adapter is built each time the view is created, using the current argument values.
        binding.recyclerView.adapter =
            DocumentiSensibiliAdapter(viewModel, this, detail, data)
    }

    companion object {
        private const val DATA = "data"
        private const val DETAIL = "detail"
    }
}
