/*
 * Lets the user search health structures: it loads the whole structure list once through
 * MyHealthSearchViewModel, hands it to the location input widget, and shows only the filtered
 * subset in a RecyclerView. The widget reports text, address and GPS searches back through the
 * NavSearchClickListener callbacks. Each callback closes the widget's open menu, filters
 * listHealthStructures in the view model and passes the result to the adapter. Picking a
 * structure, either from the list or from a suggestion, opens MyHealthStructureDetailFragment. The
 * binding must exist (onCreateView) and the adapter must be built (onViewCreated) before any
 * callback runs.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.showGPSNativePermissionAlert
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthSearchBinding
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure
import it.daltalor.app.axa.com.daltalor.viewmodels.TpaStructures
import it.daltalor.app.axa.com.daltalor.widget.NavSearchClickListener
import daltalor.graphql.api.type.AddressInput
import java.util.Locale

/**
 * Receives both search events from the location input and detail button clicks from the list
 * adapter, so it is the only link between the two widgets.
 */
@StabilityInferred(parameters = 0)
class MyHealthSearchFragment : BaseFragment(),
    NavSearchClickListener,
    OnStructureDetailBtnClick {

    /**
     * Assigned in onCreateView; every other method reads it without a check, so none may run
     * before the view is inflated.
     */
    private lateinit var binding : FragmentMyHealthSearchBinding

    /**
     * Full unfiltered result of the last successful load; the filters always start from this list,
     * never from an earlier filtered one.
     */
    private var listHealthStructures : MutableList<Structure> = ArrayList()
    /**
     * Holds what the list shows; the filter callbacks replace the reference with the view model's
     * result rather than editing the list in place.
     */
    private var filteredHealthStructures : MutableList<Structure> = ArrayList()

    /**
     * Scoped to this fragment, so the same view model and its loaded data are reused while the
     * fragment instance lives.
     */
    private val viewModel : MyHealthSearchViewModel by lazy {
        ViewModelProviders.of(this).get(MyHealthSearchViewModel::class.java) }

    /**
     * Built in onViewCreated; a filter callback arriving earlier would fail on the uninitialized
     * property.
     */
    private lateinit var adapter : HealthSearchListAdapter

    /**
     * A success fills only the widget's data, not the list; rows appear only after a search
     * callback filters them.
     */
    private val healSearchListObserver = object : Observer<MyResponse> {
        override fun onChanged(response: MyResponse) {
            // A null status falls into the else branch and is treated as an error.
            when (response?.status) {
                MyResponse.Status.LOADING -> {
                    binding.list.visibility = View.GONE
                    startLoading()
                }

                MyResponse.Status.SUCCESS -> {
                    stopLoading()
                    // If data is not a TpaStructures or its list is null, nothing else happens:
                    // the spinner stops and the list keeps its current visibility.
                    val structuresRequest = response.data as? TpaStructures
                    structuresRequest?.structuresList?.let { dataList ->
                        if (dataList.isEmpty()) {
                          binding.list.visibility = View.GONE
                        } else {
                            binding.list.visibility = View.VISIBLE
                            // Clear and refill keep the same list instance, so any holder of
                            // listHealthStructures sees the new data.
                            listHealthStructures.clear()
                            listHealthStructures.addAll(dataList)

                            binding.locationInput.updateStructureList(listHealthStructures)
                            // Called only after updateStructureList, so a search started at this
                            // point has data to filter.
                            binding.locationInput.gpsSearchAtStart()
                        }
                    }
                }
                else -> {
                    // Any status other than LOADING or SUCCESS opens the connection dialog, whose
                    // callback leaves the screen.
                    stopLoading()
                    showError()
                }
            }
        }
    }

    private fun setToolbar(toolbar : Toolbar){
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)?.let { drawable ->
            val wrapped = DrawableCompat.wrap(drawable.mutate())
            wrapped?.let { w->
                DrawableCompat.setTint(w, ContextCompat.getColor(requireContext(), R.color.main_blue))
                toolbar.navigationIcon = w
            }
        }

        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        ))
        activity.supportActionBar?.title = resources.getRemoteString(R.string.ricerca_strutture_screen_title)
        // Closes the menu and resets the widget before going back, so no popup or search state
        // stays open.
        toolbar.setNavigationOnClickListener {
            if (binding.locationInput.menu.isShowing) {
                binding.locationInput.menu.dismiss()
            }
            binding.locationInput.resetState()
            getFragmentInteractionListener()?.nav?.goOneBack()
        }
    }

    private fun showError(){
        getFragmentInteractionListener()?.showInfoDialog(
            resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
            resources.getRemoteString(R.string.label_common_alert_connection_failed_body)
        ) {
            getFragmentInteractionListener()?.nav?.goOneBack()
        }
    }

    /**
     * Always returns true, whether or not a menu was open.
     */
    override fun onBackPressed(): Boolean {
        if (binding.locationInput.menu.isShowing) {
            binding.locationInput.menu.dismiss()
        }
        return true
    }

    override fun onBtnNextClick(structure: Structure) {
        if (binding.locationInput.menu.isShowing) {
            binding.locationInput.menu.dismiss()
        }

        // Example: indirizzo "Via Roma 1", cap "00100", comune "ROMA" gives "Via Roma 1, 00100, "
        // followed by "roma" passed through capitalizeAnyFirstLetter. A null field is rendered by
        // the string template as the text "null".
        getFragmentInteractionListener()?.nav?.goWithHorizontalSlide(
            MyHealthStructureDetailFragment.newInstance(
                structure.ragioneSociale.orEmpty(),
                structure.sitoWeb.orEmpty(),
                "${structure.indirizzo}, ${structure.cap}, ${structure.comune?.toLowerCase(Locale.ROOT)?.capitalizeAnyFirstLetter()}, ${structure.provincia?.toLowerCase(Locale.ROOT)?.capitalizeAnyFirstLetter()}",
                structure.codClicnica?:""
            )
        )
    }

    override fun onClick(addressInput: AddressInput) {
        // Runs only while the fragment has a context; otherwise the event is ignored.
        context?.run {
            if (binding.locationInput.menu.isShowing) {
                binding.locationInput.menu.dismiss()
            }
            // On the first search this clears the list the adapter was built with; the field then
            // points to the view model's result.
            filteredHealthStructures.clear()
            filteredHealthStructures = viewModel.filterHealListByComune(addressInput, listHealthStructures)
            // An empty result leaves the list and adapter unchanged, so earlier results stay on
            // screen.
            if(filteredHealthStructures.size > 0){
                binding.list.visibility = View.VISIBLE
                adapter.updateData(filteredHealthStructures)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyHealthSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The widget's menu is dismissed before super.onDestroy, and the disposables are disposed only
     * if they have not been disposed already.
     */
    override fun onDestroy() {
        if(binding.locationInput != null && binding.locationInput.menu != null && binding.locationInput.menu.isShowing){
            binding.locationInput.menu.dismiss()
        }
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun onGoDetailFromSuggestion(structure: Structure) {
        if (binding.locationInput.menu.isShowing) {
            binding.locationInput.menu.dismiss()
        }

        getFragmentInteractionListener()?.nav?.goWithHorizontalSlide(
            MyHealthStructureDetailFragment.newInstance(
                structure.ragioneSociale.orEmpty(),
                structure.sitoWeb.orEmpty(),
                "${structure.indirizzo}, ${structure.cap}, ${structure.comune?.toLowerCase(Locale.ROOT)?.capitalizeAnyFirstLetter()}, ${structure.provincia?.toLowerCase(Locale.ROOT)?.capitalizeAnyFirstLetter()}",
                structure.codClicnica?:""
            )
        )
    }

    /**
     * Filters by free text instead of by address; otherwise it follows the same empty-result rule
     * as onClick.
     */
    override fun onSearchBtnClick(searchText: String) {
        if (binding.locationInput.menu.isShowing) {
            binding.locationInput.menu.dismiss()
        }

        filteredHealthStructures.clear()
        filteredHealthStructures = viewModel.filterHealthList(searchText, listHealthStructures)
        if(filteredHealthStructures.size > 0){
            binding.list.visibility = View.VISIBLE
            adapter.updateData(filteredHealthStructures)
        }
    }

    /**
     * Uses the String overload of filterHealListByComune with the text the GPS lookup produced.
     */
    override fun onSearchByGpsClick(searchText: String) {
        context?.run {
            if (binding.locationInput.menu.isShowing) {
                binding.locationInput.menu.dismiss()
            }
            filteredHealthStructures.clear()
            filteredHealthStructures = viewModel.filterHealListByComune(searchText, listHealthStructures)
            if(filteredHealthStructures.size > 0){
                binding.list.visibility = View.VISIBLE
                adapter.updateData(filteredHealthStructures)
            }
            // Restarts the widget's fetcher only after filtering, including when the filter found
            // nothing.
            binding.locationInput.restartFetcher()
        }
    }

    override fun onStart() {
        super.onStart()
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on, which is why the check is needed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Toolbar
        setToolbar(binding.toolbar)

        //Search Hint
        binding.searchHint.text = resources.getRemoteString(R.string.ricerca_strutture_screen_hint)

        //Location Input
        binding.locationInput.inputLayout.hint = ""

        binding.layout.setOnClickListener {
            if (binding.locationInput.menu.isShowing) {
                binding.locationInput.menu.dismiss()
            }
        }

        //View Model
        viewModel.healthSearchList.observe(viewLifecycleOwner, healSearchListObserver)
        viewModel.getHealthList(requireContext())

        //List
        adapter = HealthSearchListAdapter(requireContext(), filteredHealthStructures, this)
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        if(filteredHealthStructures.size > 0){
            binding.list.visibility = View.VISIBLE
        }

        // Registers this fragment as the widget's listener; from here on its callbacks can reach
        // the adapter built above.
        binding.locationInput.setup(this)

        // One-shot listener: it removes itself, asks for a new layout and returns false, which
        // cancels this first draw so the next pass uses the new layout.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                view.requestLayout()
                return false
            }
        })
    }

    /**
     * Does nothing when detached. The dialog cannot be cancelled, so the user must pick a button;
     * only the positive one opens the settings.
     */
    override fun requestLocationPermission() {
        context?.let{
            AlertDialog.Builder(requireContext())
                .setMessage(resources.getRemoteString(R.string.popup_ricerca_strutture_permission_body))
                .setPositiveButton(resources.getRemoteString(R.string.popup_ricerca_strutture_permission_positive_cta)) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Utils.openSettings(context)
                    }
                }
                .setNegativeButton(resources.getRemoteString(R.string.popup_ricerca_strutture_permission_negative_cta), null)
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Lets the widget hide results, for example when its input changes.
     */
    override fun hideResultList() {
        binding.list.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The lambda argument makes this call resolve to the imported extension, not to this
     * no-argument override; its callback does nothing.
     */
    override fun showGPSNativePermissionAlert() {
        showGPSNativePermissionAlert { }
    }

    override fun startLoading(){
        binding.progressbarContent.visibility = View.VISIBLE
    }

    override fun stopLoading(){
        binding.progressbarContent.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            MyHealthSearchFragment()

        private const val TAG: String = "MyHealthSearch"
    }
}
