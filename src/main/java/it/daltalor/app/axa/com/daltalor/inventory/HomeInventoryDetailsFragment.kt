package it.daltalor.app.axa.com.daltalor.inventory

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import daltalor.graphql.api.CreateInventoryItemMutation
import daltalor.graphql.api.type.AttachmentMimeType

class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    private val IS_MODIFY_INVENTORY_KEY = "modiyinventorykey"

    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    private lateinit var documentInput: AttachDocumentInput
    private var listener: OnFragmentInteractionListener? = null
    private var item: InventoryItem? = null
    private var categoryList: List<Category> = listOf()
    var policyMatchedList: List<Policy>  = mutableListOf()
    private var attachementCategoryListItem: Array<String> = arrayOf()
    private var attachmentLoader: AttachmentLoader? = null
    private lateinit var attachmentManager: AttachmentManager
    private lateinit var mCurrentPhotoPath:File


    private val appDateFormat = SimpleDateFormat("dd MMM yyyy",  Locale.getDefault())
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    private val calendar = Calendar.getInstance()

    companion object {
        private const val TAG = "HomeInventoryDetails"
        @JvmStatic
        fun newInstance(item: InventoryItem? = null) =
                HomeInventoryDetailsFragment().apply {
                    arguments = Bundle().apply {
                        // A null item is stored under the key as is.
                        putParcelable(IS_MODIFY_INVENTORY_KEY, item)
                    }
                }
    }

    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        handleFocusChange(view, hasFocus)
    }

    private val itemSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Any change of selection in a spinner using this listener re-evaluates whether saving
            // is allowed.
            saveButtonEnabler()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The save button state is re-evaluated after every edit.
            saveButtonEnabler()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val attachmentTypeListObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.SUCCESS -> {
                ((response.data as? List<*>)?.filterIsInstance(String::class.java))?.let {
                    attachementCategoryListItem = it.toTypedArray()
                }
            }
            else -> showError()
        }
    }

    private val policyListObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.SUCCESS -> {
                ((response.data as? List<*>)?.filterIsInstance(Policy::class.java))?.let {
                    policyMatchedList = it.toMutableList()
                    // A new adapter replaces the old one on every successful policy load.
                    val policyAdapter = object : ArrayAdapter<Policy>(requireContext(),
                            R.layout.spinner_dropdown_item_inventory, policyMatchedList) {}
                    policyAdapter.setDropDownViewResource(R.layout.spinner_item_inventory)
                    binding.assPolicyType.adapter = policyAdapter
                }
            }
            else -> showError()
        }
    }

    private val categoryListObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            // requireView throws if the view is not created, so these observers must only fire
            // while the fragment's view exists.
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                ((response.data as? List<*>)?.filterIsInstance(Category::class.java))?.let {
                    categoryList = it.toMutableList()
                    val categoryAdapter = ArrayAdapter(requireContext(),
                            R.layout.spinner_dropdown_item_inventory, categoryList)
                    categoryAdapter.setDropDownViewResource(R.layout.spinner_item_inventory)
                    binding.objectType.adapter = categoryAdapter
                    // The UI is set up only after the category adapter exists, and again on every
                    // later successful category load.
                    setUpUI()
                }
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    private val downloadAttachmentObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                // The data is a Pair of mime type and downloaded file. Only JPEG opens the image
                // viewer, and every other type goes to the PDF viewer.
                val data = response.data as Pair<AttachmentMimeType, File>
                val file = data.second
                if (data.first == AttachmentMimeType.JPEG) {
                    listener?.fireImageViewIntent(file)
                } else {
                    listener?.firePdfViewIntent(file)
                }
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    private val saveOrUploadObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                // A SUCCESS status can still carry GraphQL errors, so hasErrors() is passed on
                // together with the Boolean from the pair.
                val data = response.data as Pair<Response<CreateInventoryItemMutation.Data>, Boolean>
                checkInsertAndUpdateResponse(data.first.hasErrors(), data.second)
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    private val singleDeleteObserver: Observer<MyResponse> = Observer { response ->
        when (response.status) {
            MyResponse.Status.LOADING -> fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            MyResponse.Status.SUCCESS -> {
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                listener?.nav?.goOneBack()
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
                showError()
            }
        }
    }

    /**
     * The ViewModel is scoped to this fragment and created on first access.
     */
    private val viewModel: InventoryDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(InventoryDetailsViewModel::class.java)
    }

    // Caps the amount at 10000 and disables the add button from that value on
    private fun checkAddButtonEnabler(s: String, checkValue: Boolean) {

        // Parsing uses the default locale and stops at the first character it cannot read. In an
        // Italian locale "1.500" gives 1500, while in an English one it gives 1.5. An empty or
        // non-numeric string throws ParseException.
        val parse = NumberFormat.getInstance().parse(s)
        // Any fraction is cut off, so 9999.9 becomes 9999 and stays under the cap.
        val value = parse.toInt()


        when {
            // With checkValue set, an entry such as 12500 is rewritten to "10000". The add button
            // is disabled from 10000 upward, whether or not the text is rewritten.
            value >= 10000  ->{
                if(checkValue) binding.amountObject.setText("10000")
                binding.btnAdd.isEnabled = false
                binding.btnAdd.setBackgroundResource(R.drawable.ic_multipleoptions_add_disabled)
            }
            else->{
                binding.btnAdd.isEnabled = true
                binding.btnAdd.setBackgroundResource(R.drawable.ic_multipleoptions)
            }
        }
    }

    /**
     * Returns the size in bytes reported by the content provider for the uri. It returns -1 when
     * the query gives no cursor, the cursor has no row, the size column is null, or reading fails.
     */
    private fun checkFileDimension(uri: Uri): Long {

        requireContext().also {
            val returnCursor = it.contentResolver.query(
                    uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE), null, null, null, null) ?: return -1L
            try {
                if (returnCursor.moveToFirst()) {
                    val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                    return when {
                        returnCursor.isNull(sizeIndex) -> -1
                        else -> returnCursor.getLong(sizeIndex)
                    }
                } else {
                    return -1
                }
            } catch (e: Exception) {
                returnCursor.close()
            }
        }
        return -1
    }
}
