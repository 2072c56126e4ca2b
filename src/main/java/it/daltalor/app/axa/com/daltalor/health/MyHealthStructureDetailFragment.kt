package it.daltalor.app.axa.com.daltalor.health

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.isAppInstalled
import it.daltalor.app.axa.com.daltalor.common.setSystemBarTheme
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthStructureDetailBinding
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Doctor
import it.daltalor.app.axa.com.daltalor.viewmodels.TpaStructureDetails
import it.daltalor.app.axa.com.daltalor.widget.GoogleMapAppSelectionDialog
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows the detail of a healt structure as a list of doctors
 */
class MyHealthStructureDetailFragment : BaseFragment() {

    //binding
    private lateinit var binding: FragmentMyHealthStructureDetailBinding

    private var name: String = ""
    private var web: String? = ""
    private var addr: String? = ""
    private var codClinica: String? = ""

    /**
     * Lazy, so the ViewModel is looked up on first use in onViewCreated, when the fragment is
     * already attached.
     */
    private val viewModel: MyHealthStructureDetailViewModel by lazy {
        ViewModelProviders.of(this).get(MyHealthStructureDetailViewModel::class.java)
    }
    
    /**
     * List of doctors
     */
    private val orgDoctorList: MutableList<Doctor> = mutableListOf()
    private val filteredDoctorList: MutableList<Doctor> = mutableListOf()

    /**
     * List adapter
     */
    private lateinit var adapter: DoctorListAdapter

    /**
     * Search watcher fires when user type
     */
    private lateinit var watcher: TextWatcher

    /**
     * Subscription to the search input, tied to the view lifecycle
     */
    private var searchDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyHealthStructureDetailBinding.inflate(inflater, container, false)
        // The system bar theme is switched here on entry and reverted with false on toolbar back
        // and in onBackPressed.
        setSystemBarTheme(requireActivity(), true)
        return binding.root
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Once disposed, a CompositeDisposable cannot be reused. Anything added to it later is
        // disposed immediately.
        if(!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //get args
        this.name = arguments?.getString(STRUCTURE_DETAIL_NAME)!!
        // These three may be absent. A null value skips its own block below: website, address link
        // or the doctor request.
        this.web = arguments?.getString(STRUCTURE_DETAIL_WEBSITE)
        this.addr = arguments?.getString(STRUCTURE_DETAIL_ADDRESS)
        this.codClinica = arguments?.getString(STRUCTURE_DETAIL_CODCLINICA)

        //toolbar
        setToolbar(binding.toolbar, this.name)

        this.web?.let { webSite ->
            binding.website.text = SpannableString(webSite).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.website.setOnClickListener {
                val url = if(!webSite.contains("https://") && !webSite.contains("http://")) "https://$webSite" else webSite
                Utils.openWeb(this.requireContext(), url)
            }
        }

        this.addr?.let { address ->
            binding.address.text = SpannableString(address).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.address.setOnClickListener {
                // A geo URI with 0,0 coordinates and a q parameter makes the map app search for
                // the address text instead of a fixed point.
                val geo = "geo:0,0?q=" + address
                val waze = "https://waze.com/ul/?q=" + address

                // When Waze is installed the user picks the map app from a dialog. Otherwise the
                // geo intent is sent directly to the Google Maps package.
                if(isAppInstalled(this.requireContext(), "com.waze")) {
                    val dialog: DialogFragment = GoogleMapAppSelectionDialog.newInstance(geo, waze)
                    val fragmentManager: FragmentManager? = this.fragmentManager
                    fragmentManager?.let {
                        dialog.show(it, "MAP_APPS_SECLECTION")
                    }
                } else {
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geo)).apply { `package` = "com.google.android.apps.maps" }
                    startActivity(mapIntent)
                }
            }
        }

        //observe view model
        viewModel.doctorList.observe(viewLifecycleOwner, healthStructureDetailObserver)

        //on api to call to retrieve data
        this.codClinica?.let {
            // With no clinic code no request is made, so the list stays empty and no loading state
            // is shown.
            viewModel.getDoctorList(this.requireContext(), it)
        }

        //data set
        this.adapter = DoctorListAdapter(this.requireContext(), filteredDoctorList)

        //recycler view list
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter

        //show list
        if(filteredDoctorList.size > 0) binding.list.visibility = View.VISIBLE

        //build rx observable for search input text's edit type
        searchDisposable = createObservable(binding.input)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Lowercased with Locale.ROOT so the search text does not change with the
                    // device language, as can happen with locale-specific rules such as the
                    // Turkish dotted and dotless i.
                    it.lowercase(Locale.ROOT).also { input ->
                        //filter the doctor list
                        viewModel.filterDoctorList(input, orgDoctorList).also {   doctors ->
                            //update data set
                            filteredDoctorList.clear()
                            // The list is refilled in place rather than replaced because this is
                            // the same instance passed to the DoctorListAdapter constructor.
                            filteredDoctorList.addAll(doctors)
                            //update view
                            requireActivity().runOnUiThread { adapter.updateData() }
                        }
                    }
                }

        //add a pre-draw listener to the view to force a layout pass
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed before doing anything else so this runs for the first frame only.
                // Returning false cancels that frame, and requestLayout schedules a fresh layout
                // and draw.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                view.requestLayout()
                return false
            }
        })

        //filter the list on the keyboard search action
        binding.input.setOnEditorActionListener { searchInput, i, _ ->
            return@setOnEditorActionListener if (i == EditorInfo.IME_ACTION_SEARCH) {
                //hide keyboard
                requireActivity().hideKeyboard()
                //search input text
                val input = searchInput.text.toString().lowercase(Locale.ROOT)
                //filter the doctor list
                viewModel.filterDoctorList(input, orgDoctorList).also {   doctors ->
                    //update data set
                    filteredDoctorList.clear()
                    filteredDoctorList.addAll(doctors)
                    //update view
                    requireActivity().runOnUiThread { adapter.updateData() }
                }

                // Consumes only the search action. Any other IME action returns false and keeps
                // its default handling.
                true
            } else false
        }
    }

    /**
     * Creates a rx event observable for search input
     */
    private fun createObservable(text: EditText) =
        Observable.create<String> { emitter: ObservableEmitter<String> ->
            //remove the observables of the view
            val tempWatcher = text.getTag(R.id.doctorClearButtonTag) as TextWatcher?
            tempWatcher?.let { text.removeTextChangedListener(it) }

            //create an observer
            watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Emits the whole current text after every edit. The one second debounce below
                    // forwards only the last value once typing pauses, so a quickly typed word
                    // triggers one filter pass, not one per key.
                    emitter.onNext(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count:Int) {}
            }

            // The watcher is stored in the view tag so that the next subscription to this
            // observable first removes the previous watcher instead of stacking a second one.
            text.setTag(R.id.doctorClearButtonTag, watcher)
            text.addTextChangedListener(watcher)
        }.debounce(1, TimeUnit.SECONDS)

    /**
     * Setup the view's toolbar
     */
    private fun setToolbar(toolbar: Toolbar, name: String) {
        //using the activity
        with((activity as AppCompatActivity)) {
            //set the back button icon
            toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_white, null)
            //set the toolbar
            setSupportActionBar(toolbar)
            //add back button event to it
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = name.capitalizeAnyFirstLetter()

            //change the collapsing tool bar style
            context?.let {
                ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let { typeFace ->
                    binding.collapsingToolbar.setCollapsedTitleTypeface(typeFace)
                    binding.collapsingToolbar.setExpandedTitleTypeface(typeFace)
                }
            }



            toolbar.setNavigationOnClickListener {
                setSystemBarTheme(requireActivity(), false)

                // With more than one entry in the navigation stack this goes back one. Otherwise
                // this screen is the only entry, so SovraLanding becomes the root.
                if ((fragmentInteractionListener?.nav?.size ?: 0) > 1) {
                    fragmentInteractionListener?.nav?.goOneBack()
                } else {
                    fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
                }
            }
        }
    }

    /**
     * View model observer, controls the data and data state
     */
    private val healthStructureDetailObserver = Observer<MyResponse> { resp ->
        when (resp?.status) {
            MyResponse.Status.SUCCESS -> {
                //stop laoding
                stopLoading()

                //get the structure detail object and doctor list
                val tpaStructureDetails = resp.data as? TpaStructureDetails
                // get the doctors, it's important to check if nullable
                val doctorContent = tpaStructureDetails?.structureDetails?.doctors
                //set the data
                if(doctorContent != null) {
                    // An empty doctor list hides the header, the search field and the list. A null
                    // list leaves every view as it is.
                    if (doctorContent.isEmpty()) {
                        //validate list and set
                        //we got no doctors
                        binding.medici.visibility = View.GONE
                        binding.inputLayout.visibility = View.GONE
                        binding.list.visibility = View.GONE
                    } else {
                        //we got doctor so at this point start showing the view
                        //and set the adapter
                        binding.list.visibility = View.VISIBLE

                        // orgDoctorList keeps the full unfiltered result, and every search filters
                        // from it. filteredDoctorList is what the adapter shows.
                        orgDoctorList.clear()
                        orgDoctorList.addAll(doctorContent)

                        filteredDoctorList.clear()
                        filteredDoctorList.addAll(doctorContent)

                        //update the adapter
                        adapter.updateData()
                    }
                }
            }
            // The list is hidden while loading and shown again only when a success response
            // contains doctors.
            MyResponse.Status.LOADING ->{
                //hide list
                binding.list.visibility = View.GONE

                //loading
                startLoading()
            }

            else -> {
                // Any other status, including a null response, shows the error dialog. Closing
                // that dialog goes back one screen.
                stopLoading()
                showError()
            }
        }
    }

    /**
     * Shows error dialog
     */
    private fun showError() {
        fragmentInteractionListener?.showInfoDialog(
            resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
            resources.getRemoteString(R.string.label_common_alert_connection_failed_body)) {
            //user closed error dialog
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Starts loading animation
     */
    private fun startLoading() {
        binding.progressbarContent.visibility = View.VISIBLE
    }


    /**
     * Stops loading animation
     */
    private fun stopLoading() {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout.
        binding.progressbarContent.visibility = View.INVISIBLE
    }

    override fun onBackPressed(): Boolean {
        setSystemBarTheme(requireActivity(), false)
        return true
    }



    companion object {
        /**
         * Log tag
         */
        private const val TAG = "MyHealthStrDetailFrg"
        /**
         * Bundle argument key
         */
        private const val STRUCTURE_DETAIL_NAME = "STRUCTURE_DETAIL_NAME"
        /**
         * Bundle argument key
         */
        private const val STRUCTURE_DETAIL_WEBSITE = "STRUCTURE_DETAIL_WEBSITE"
        /**
         * Bundle argument key
         */
        private const val STRUCTURE_DETAIL_ADDRESS = "STRUCTURE_DETAIL_ADDRESS"
        /**
         * Bundle argument key
         */
        private const val STRUCTURE_DETAIL_CODCLINICA = "STRUCTURE_DETAIL_CODCLINICA"

        /**
         * Create a new instance of MyHealthStructureDetailFragment with the provided parameters
         *
         * @param name The name of the structure
         * @param website The website of the structure
         * @param address The address of the structure
         * @param codClinica The codClinica of the structure
         *
         * @return  A new instance of fragment MyHealthStructureDetailFragment.
         */
        @JvmStatic
        fun newInstance(name: String, website: String, address: String, codClinica: String) = MyHealthStructureDetailFragment().apply {
            // All four keys are always written here. onViewCreated still reads website, address
            // and clinic code as nullable.
            arguments = Bundle().apply {
                putString(STRUCTURE_DETAIL_NAME, name)
                putString(STRUCTURE_DETAIL_WEBSITE, website)
                putString(STRUCTURE_DETAIL_ADDRESS, address)
                putString(STRUCTURE_DETAIL_CODCLINICA, codClinica)
            }
        }
    }
}
