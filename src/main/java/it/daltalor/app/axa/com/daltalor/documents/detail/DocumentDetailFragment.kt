/*
 * Shows a document detail screen by inflating a fixed layout without data binding, and
 * onViewCreated only passes control to the superclass.
 */
package it.daltalor.app.axa.com.daltalor.documents.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.DocumentDetailFragmentBinding

class DocumentDetailFragment : Fragment() {

    private lateinit var mBinding: DocumentDetailFragmentBinding
    private lateinit var mViewModel: DocumentDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.document_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
