/*
 * Shows the user's inventory list with its total estimated value and item count, and supports a
 * long-press edit mode for bulk deleting, bulk assigning a policy to, or exporting the selected
 * items. onActivityCreated wires the views, creates the adapter, binds five observers to the view
 * model's LiveData and then requests the list. Each observer reacts to a MyResponse status:
 * LOADING shows a spinner, SUCCESS updates the adapter and labels, and other statuses show an
 * error. Edit-mode and selection state live in the adapter; entering or leaving edit mode swaps
 * buttonsContainer and controlPanelInventory inside a collapse-then-expand animation of
 * bottomContainer. policyHomeList is filled by checkModifyObserver and read by showModifyDialog.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.smoothCollapse
import it.daltalor.app.axa.com.daltalor.common.smoothExpand
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInventoryBinding
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.io.File

/**
 * Receives taps and long presses from the list, because onActivityCreated registers this fragment
 * with the adapter's setOnItemClickListener.
 */
class InventoryFragment : BaseFragment(),
    RecyclerItemClickListener.OnItemClickListener {
    /**
     * Set in onCreateView, and every view access in this class goes through it, so none of the
     * methods or observers may run before onCreateView.
     */
    lateinit var binding: FragmentInventoryBinding
    /**
     * Created in onActivityCreated before any observer is registered; it holds the items, the
     * showEditMode flag and the selection that observers and click handlers read.
     */
    private lateinit var adapter: InventoryAdapter
    /**
     * Filled only when checkModifyObserver receives SUCCESS; until then showModifyDialog offers
     * just the "none" entry.
     */
    private var policyHomeList: List<Policy> = listOf()

    /**
     * Lazy, so the provider lookup happens on first use, when the fragment is attached; the model
     * is scoped to this fragment.
     */
    private val viewModel: InventoryItemViewModel by lazy {
        ViewModelProviders.of(this).get(InventoryItemViewModel::class.java)
    }

    private val listObserver = Observer<MyResponse> {
        when (it.status) {
            // Entries that are not InventoryItem are dropped. If data is not a List the adapter
            // keeps its previous items, but showInventoryList still runs and recomputes the totals
            // from them.
            MyResponse.Status.SUCCESS -> {
                (it.data as? List<*>)
                    ?.mapNotNull { i -> i as? InventoryItem }
                    ?.let { it1 -> adapter.updateListItems(it1) }
                showInventoryList()
                startPostponedEnterTransition()
            }
            MyResponse.Status.LOADING -> {
                binding.placeholder.visibility = View.GONE
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

                // When the list is not served from cache, the postponed transition is released
                // already during loading, so the screen does not wait for the request; a cached
                // load releases it on SUCCESS instead.
                if (!viewModel.inventoryListFromCache()) {
                    startPostponedEnterTransition()
                }
            }
            else -> {
                showError()
            }
        }
    }

    /**
     * The delete response body is not read; the local list is rebuilt by removing every id still
     * selected in the adapter. This works only because finalizeBulkAction, which clears the
     * selection, runs after the removal.
     */
    private val multipleDeleteObserver = Observer<MyResponse> {
        when (it.status) {
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                val list = mutableListOf<InventoryItem>()
                // Copies the references into a new list, so the adapter's own list is changed only
                // through updateListItems.
                list.addAll(adapter.items)
                // Example: items with ids 1, 2, 3 and selected ids [1, 3] leave only item 2.
                adapter.getIdSelected().forEach { deletedItem ->
                    list.removeAll { item -> item.id == deletedItem }
                }
                adapter.updateListItems(list)
                showInventoryList()
                finalizeBulkAction()
                bulkActionAnimation()
            }
            MyResponse.Status.LOADING -> {
                binding.placeholder.visibility = View.GONE
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                showError()
            }
        }
    }

    /**
     * Each item returned by the server is matched by id to an item already in the list, and only
     * its policyId is overwritten; items missing from the response keep their policy.
     */
    private val multipleModifyObserver = Observer<MyResponse> {
        when (it.status) {
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                val list = mutableListOf<InventoryItem>()
                list.addAll(adapter.items)
                (it.data as? List<*>)
                    ?.mapNotNull { item -> item as? InventoryItem }
                    ?.map { newItem ->
                        list.first { oldItem ->
                            oldItem.id == newItem.id
                        }.apply {
                            // The list holds the same objects as adapter.items, so this change
                            // lands on the adapter's items in place; the result of map is not
                            // used.
                            policyId = newItem.policyId
                        }
                    }

                // Refreshes the list and totals before finalizeBulkAction leaves edit mode and the
                // success image is animated.
                adapter.updateListItems(list)
                showInventoryList()
                finalizeBulkAction()
                bulkActionAnimation()
            }
            MyResponse.Status.LOADING -> {
                binding.placeholder.visibility = View.GONE
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                showError()
            }
        }
    }

    /**
     * Shares fragmentProgressBarReport with the bulk operations. On SUCCESS data is cast to File
     * and handed to the interaction listener to open as a PDF; any other non-loading status shows
     * a download error dialog.
     */
    private val reportObserver = Observer<MyResponse> {
        when (it.status) {
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                finalizeBulkAction()
                getFragmentInteractionListener()?.firePdfViewIntent(it.data as File)
            }
            MyResponse.Status.LOADING -> {
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
            }
            else -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                getFragmentInteractionListener()?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_alert_title_download_error
                    ),
                    getRemoteString(
                        resources,
                        R.string.label_alert_message_document_download_error
                    )
                )
            }
        }
    }

    /**
     * Decides whether the modify action is offered: SUCCESS stores the policies and calls
     * hideModifyAction(false); every other status, LOADING included, calls hideModifyAction(true).
     */
    private val checkModifyObserver = Observer<MyResponse> {
        when (it.status) {
            MyResponse.Status.SUCCESS -> {
                policyHomeList = (it.data as List<*>)
                    .mapNotNull { item -> item as? Policy }
                binding.controlPanelInventory.hideModifyAction(false)
            }
            else -> {
                binding.controlPanelInventory.hideModifyAction(true)
            }
        }
    }

    /**
     * Runs after each single-item toggle to keep the counter, the select-all label and the action
     * buttons in line with the adapter.
     */
    private fun checkCounterSelected() {
        val selectedCounter = adapter.counterSelected
        binding.controlPanelInventory.updateCounter(selectedCounter)

        // Se lo status del bottone è diverso da quello dell'adapter faccio il refresh della label
        val selectionStatus = selectedCounter == adapter.items.size
        if (binding.controlPanelInventory.selectedStatus() != selectionStatus) {
            binding.controlPanelInventory.updateLabelSelectAll()
        }

        // Se ci sono elementi selezionati, attivo i pulsanti, altrimenti li spengo
        binding.controlPanelInventory.enableButtonAction(adapter.counterSelected != 0)
    }
    /**
     * The title joins four remote strings around the count, choosing the singular object label
     * only when the count is 1, e.g. "part1 1 object part2". The positive button runs the caller's
     * listener; the negative one only dismisses.
     */
    private fun createConfirmMultipleDeletePopUp(
        selectedCounter: Int,
        deleteOnClickListener: DialogInterface.OnClickListener
    ) {
        val title = String.format(
            "%s %d %s %s",
            getRemoteString(resources, R.string.label_alert_title_delete_bulk_action_part_1),
            selectedCounter,
            if (selectedCounter == 1) {
                getRemoteString(resources, R.string.label_bulk_action_one_selected_object)
            } else {
                getRemoteString(resources, R.string.label_bulk_action_many_selected_objects)
            },
            getRemoteString(resources, R.string.label_alert_title_delete_bulk_action_part_2)
        )

        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(getRemoteString(resources, R.string.label_alert_message_delete_bulk_action))
            .setPositiveButton(
                getRemoteString(
                    resources,
                    R.string.label_alert_destructive_button_delete_bulk_action
                ),
                deleteOnClickListener
            )
            .setNegativeButton(getRemoteString(resources, R.string.label_bulk_action_cancel_action)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Same layout as the delete dialog, with the export strings; confirming runs the caller's
     * listener.
     */
    private fun createConfirmMultipleExportPopUp(
        selectedCounter: Int,
        exportOnClickListener: DialogInterface.OnClickListener
    ) {
        val title = String.format(
            "%s %d %s %s",
            getRemoteString(resources, R.string.label_alert_title_exporting_bulk_action_part_1),
            selectedCounter,
            if (selectedCounter == 1) {
                getRemoteString(resources, R.string.label_bulk_action_one_selected_object)
            } else {
                getRemoteString(resources, R.string.label_bulk_action_many_selected_objects)
            },
            getRemoteString(resources, R.string.label_alert_title_exporting_bulk_action_part_2)
        )

        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(getRemoteString(resources, R.string.label_alert_message_exporting_bulk_action))
            .setPositiveButton(
                getRemoteString(
                    resources,
                    R.string.label_alert_confirm_button_exporting_bulk_action
                ),
                exportOnClickListener
            )
            .setNegativeButton(getRemoteString(resources, R.string.label_bulk_action_cancel_action)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Leaves edit mode after a bulk action. resetItems(false) clears the selection even when edit
     * mode is already off, while the button swap happens inside the collapse callback so it occurs
     * while the container is hidden.
     */
    private fun finalizeBulkAction() {
        adapter.resetItems(false)

        if (adapter.showEditMode) {
            adapter.showEditMode = false

            binding.bottomContainer.smoothCollapse {
                binding.buttonsContainer.visibility = View.VISIBLE
                binding.controlPanelInventory.visibility = View.GONE

                binding.bottomContainer.smoothExpand()
            }
        }
    }

    private fun initControlPanel() {
        binding.controlPanelInventory.setCancelAction {
            // Cancel reuses onBackPressed, which leaves edit mode while it is on.
            onBackPressed()
        }
        binding.controlPanelInventory.setSelectAction {
            // The panel's current selectedStatus is what tells selectAll how to act, so the
            // counter and buttons are refreshed from the adapter afterwards.
            adapter.selectAll(binding.controlPanelInventory.selectedStatus())
            binding.controlPanelInventory.updateCounter(adapter.counterSelected)

            // Se ci sono elementi selezionati, attivo i pulsanti, altrimenti li spengo
            binding.controlPanelInventory.enableButtonAction(adapter.counterSelected != 0)
        }
        binding.controlPanelInventory.setDeleteAction {
            createConfirmMultipleDeletePopUp(
                adapter.counterSelected,
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.multipleDelete(adapter.getIdSelected())
                }
            )
        }
        binding.controlPanelInventory.setModifyAction {
            showModifyDialog()
        }
        binding.controlPanelInventory.setExportAction {
            createConfirmMultipleExportPopUp(
                adapter.counterSelected,
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.generateSelectiveReport(adapter.getIdSelected())
                }
            )
        }
    }

    /**
     * Fills the static texts from remote strings and clears both value fields until
     * showInventoryList sets them.
     */
    private fun setLabels() {
        binding.labelLeft.setText(
            getRemoteString(resources, R.string.label_home_inventory_goods_value)
        )

        binding.labelRight.setText(
            getRemoteString(resources, R.string.label_home_inventory_number_objects)
        )

        binding.addItem.setText(
            getRemoteString(resources, R.string.label_home_inventory_add_object)
        )

        binding.valueRight.setText("")
        binding.valueLeft.setText("")

        binding.exportItems.setText(
            getRemoteString(resources, R.string.label_home_inventory_export_inventory)
        )

        binding.labelAgent.setText(
            getRemoteString(resources, R.string.label_home_inventory_footer_message)
        )

        binding.agentBtn.setText(
            getRemoteString(resources, R.string.label_home_inventory_footer_button),
            R.drawable.ic_phone_blue,
            true
        )

        // Read once here. If there is no agent, no contacts or no local number, the dialer gets
        // the fallback number from the remote string instead.
        val agentNumber =
            ProfileStore.getInstance().agentList?.firstOrNull()?.phoneContacts?.localNumber?.trim()

        binding.agentBtn.setOnClickListener {
            commonManager?.openDialer(
                agentNumber
                    ?: getRemoteString(resources, R.string.contact_cell_axa_other_three_number)
            )
        }
    }

    private fun setListener() {
        binding.addItem.setOnClickListener {
            // The button is disabled for 350 ms, so a double tap cannot open two details screens.
            it.isClickable = false
            Handler().postDelayed({
                it.isClickable = true
            }, 350)

            val next = HomeInventoryDetailsFragment.newInstance()
            // Targeting this fragment with INVENTORY_LIST makes a RESULT_OK sent back with that
            // code reload the list in onActivityResult.
            next.setTargetFragment(this@InventoryFragment, INVENTORY_LIST)

            getFragmentInteractionListener()?.let {
                it.getNav()?.let {
                    it.goWithHorizontalSlide(next)
                }
            }
        }
    }

    /**
     * Hides the list, agent and export sections, shows the placeholder and opens the
     * connection-failed dialog.
     */
    private fun showError() {
        fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
        binding.inventoryList.visibility = View.GONE
        binding.agentContainer.visibility = View.GONE
        binding.exportItems.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        getFragmentInteractionListener()?.showInfoDialog(
            getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
            getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
        )
    }

    /**
     * closable is false only when showInventoryList opens the guide automatically, so that screen
     * has no close button.
     */
    private fun showHelpUsage(closable: Boolean = true) {
        getFragmentInteractionListener()?.getNav()?.apply {
            goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    R.string.label_help_inventory_title,
                    R.drawable.consensi,
                    R.string.label_help_inventory_text,
                    0,
                    R.string.label_help_inventory_primary_button,
                    showCloseBtn = closable
                )
            )
            // The guide flag is cleared only when navigation was available, so the automatic guide
            // keeps appearing until it has actually been opened.
            ProfileStore.getInstance().storesShowInventoryGuide(false)
        }
    }

    /**
     * Updates the summary from adapter.items. With no items it shows the placeholder, the
     * no-objects text and a zero value. Otherwise it shows the count and the sum of
     * estimatedValue, with null counted as 0: values 10.5, null and 4.5 give 15.0, formatted by
     * formatCurrency.
     */
    private fun showInventoryList() {
        fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

        if (ProfileStore.getInstance().showInventoryGuide()) {
            showHelpUsage(false)
        }

        if (adapter.items.isEmpty()) {
            binding.agentContainer.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
            binding.valueRight.setText(
                getRemoteString(resources, R.string.label_home_inventory_no_objects)
            )
            binding.inventoryList.visibility = View.GONE
            binding.exportItems.visibility = View.GONE
            binding.valueLeft.setText("0,00 €")
        } else {
            binding.inventoryList.visibility = View.VISIBLE
            binding.placeholder.visibility = View.GONE
            binding.exportItems.visibility = View.VISIBLE
            binding.valueRight.setText(String.format("%d", adapter.items.size))
            binding.valueLeft.setText(
                adapter.items.map { it.estimatedValue ?: 0.0 }.sum().toBigDecimal().formatCurrency() ?: "0,00 €"
            )

            binding.agentContainer.visibility = View.VISIBLE
        }
    }

    private fun showModifyDialog() {
        val policyList = policyHomeList.map { policyItem ->
            policyItem.formattedName
        }.toMutableList().apply {
            // Inserts "none" at index 0, which shifts every policy down one row.
            add(0, getRemoteString(resources, R.string.label_inventory_detail_none))
        }

        // The first entry is "none", so the policy index is shifted by one
        var itemSelected = -1
        // itemSelected starts at -1, which matches the preselected "none" row. Tapping row 2 gives
        // index 1 in policyHomeList, while -1 makes getOrNull return null, so both policy fields
        // reach multipleModify as null.
        val modifyDialog = AlertDialog.Builder(requireContext(), R.style.InventoryThemeDialog)
            .setTitle(getRemoteString(resources, R.string.label_alert_title_assign_policy))
            .setSingleChoiceItems(policyList.toTypedArray(), 0) { _, which ->
                itemSelected = which - 1
            }
            .setPositiveButton(getRemoteString(resources, R.string.label_alert_positive_button_assign_policy)) { _, _ ->
                val selected = policyHomeList.getOrNull(itemSelected)
                viewModel.multipleModify(
                    selected?.fullPolicyId,
                    selected?.policyNumber,
                    adapter.getIdSelected()
                )
            }.setNegativeButton(getRemoteString(resources, R.string.label_bulk_action_cancel_action), null)

            modifyDialog.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts outside edit mode, with the control panel hidden and the normal buttons shown.
        binding.controlPanelInventory.visibility = View.GONE

        setLabels()
        setListener()

        // Must exist before the observers below are registered, since they all read it.
        adapter = InventoryAdapter(requireContext())

        adapter.setOnItemClickListener(this)

        binding.inventoryList.layoutManager =
            LinearLayoutManager(context)

        binding.inventoryList.adapter = adapter
        (binding.inventoryList.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        binding.agentContainer.visibility = View.GONE
        // Mirrors onBackPressed while in edit mode; outside it, this button navigates back through
        // the nav instead of calling super.
        binding.backButton.setOnClickListener {
            if (adapter.showEditMode) {
                adapter.resetItems(false)
                adapter.showEditMode = false

                binding.bottomContainer.smoothCollapse {
                    binding.buttonsContainer.visibility = View.VISIBLE
                    binding.controlPanelInventory.visibility = View.GONE

                    binding.bottomContainer.smoothExpand()
                }
            } else {
                getFragmentInteractionListener()?.getNav()?.goOneBack()
            }
        }

        binding.appbar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {

            // -1 and 0 are "not measured yet" markers; the first callback records the scroll
            // range, the title start position and its distance to destinationTitle.
            var scrollRange = -1
            var titleVerticalPosition = 0f
            var diffYTitle = 0f
            // The origin scales are read when the listener is created and serve as the 100%
            // reference.
            val titleYOrigin = binding.title.scaleY
            val titleXOrigin = binding.title.scaleX

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Skips callbacks arriving while the fragment has no view.
                if (view != null) {
                    if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
                    if (titleVerticalPosition == 0f) titleVerticalPosition =
                        binding.title.y
                    if (diffYTitle == 0f) diffYTitle =
                        binding.title.y - binding.destinationTitle.y

                    // The offset verticalOffset runs from 0 when the bar is expanded to -totalScrollRange when
                    // it is collapsed, so ratio goes from 100 down to 0. With scrollRange 200 and
                    // verticalOffset=-50, ratio is 75, so the alpha is 0.75.
                    val ratio = (scrollRange + verticalOffset).toFloat() / scrollRange * 100.0f

                    binding.bgInventory.alpha = 1.0f * ratio / 100f

                    // The scale follows the ratio but never falls below 72% of the original: at
                    // ratio 50, 0.5 × origin is under 0.72 × origin, so 0.72 × origin is used.
                    binding.title.scaleY = Math.max(72f * titleYOrigin / 100f, titleYOrigin * ratio / 100f)
                    binding.title.scaleX = Math.max(72f * titleXOrigin / 100f, titleXOrigin * ratio / 100f)

                    // The shift is d/2 − d/2 × ratio/100 with d = destinationTitle.y. With d = 40
                    // and ratio 75 that is 20 − 15 = 5, and at ratio 0 the shift is the full 20.
                    binding.title.y = titleVerticalPosition + (binding.destinationTitle.y /
                        2 - binding.destinationTitle.y / 2 * ratio / 100)
                }
            }
        })

        FileService.create()

        // The observers follow the view lifecycle, while the view model is added as an observer of
        // the fragment's own lifecycle.
        viewLifecycleOwner.apply {
            viewModel.inventoryList.observe(this, listObserver)
            viewModel.generateReport.observe(this, reportObserver)
            viewModel.multipleDelete.observe(this, multipleDeleteObserver)
            viewModel.multipleModify.observe(this, multipleModifyObserver)
            viewModel.checkModify.observe(this, checkModifyObserver)
            this@InventoryFragment.lifecycle.addObserver(viewModel)
        }

        // The content spinner shows before the first request; the list observer or showError hides
        // it.
        fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

        binding.exportItems.setOnClickListener {
            viewModel.generateReport()
        }
        binding.btnInfo.setOnClickListener {
            showHelpUsage()
        }
        // Runs after the adapter exists, because every control panel callback reads it.
        initControlPanel()
        viewModel.callInventoryList(context)
    }

    /**
     * Reloads the list, passing false, when a screen that targeted this fragment with
     * INVENTORY_LIST returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == INVENTORY_LIST) {
            viewModel.callInventoryList(context, false)
        }
    }

    /**
     * Returns true when the press only left edit mode. Otherwise it hides both spinners before
     * delegating, so none stays visible on the way out.
     */
    override fun onBackPressed(): Boolean {
        if (adapter.showEditMode) {
            adapter.resetItems(false)
            adapter.showEditMode = false

            binding.bottomContainer.smoothCollapse {
                binding.buttonsContainer.visibility = View.VISIBLE
                binding.controlPanelInventory.visibility = View.GONE

                binding.bottomContainer.smoothExpand()
            }
            return true
        } else {
            fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
            return super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment manager adds the root view itself.
        binding = FragmentInventoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Sends RESULT_OK to this fragment's own target before the observers are removed, so a
        // screen that opened it with a request code is told to refresh.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        viewModel.inventoryList.removeObserver(listObserver)
        viewModel.generateReport.removeObserver(reportObserver)
        viewModel.multipleDelete.removeObserver(multipleDeleteObserver)
        viewModel.multipleModify.removeObserver(multipleModifyObserver)
        viewModel.checkModify.removeObserver(checkModifyObserver)
        super.onDestroyView()
    }

    /**
     * Negative positions are ignored. In edit mode a tap toggles the item's selection; otherwise
     * it opens that item's details, with this fragment as the target for a reload.
     */
    override fun onItemClick(childView: View, position: Int) {
        if (position >= 0) {
            if (adapter.showEditMode) {
                adapter.modifyItem(position)
                checkCounterSelected()
            } else {
                val next = HomeInventoryDetailsFragment.newInstance(
                    adapter.items[position]
                )
                next.setTargetFragment(this, INVENTORY_LIST)
                getFragmentInteractionListener()?.getNav()?.goWithHorizontalSlide(next)
            }
        }
    }

    /**
     * A long press enters edit mode if it is off and then always toggles the pressed item, so in
     * edit mode it works like a tap.
     */
    override fun onItemLongPress(childView: View, position: Int) {
        if (!adapter.showEditMode) {
            adapter.showEditMode = true

            binding.bottomContainer.smoothCollapse {
                binding.buttonsContainer.visibility = View.GONE
                binding.controlPanelInventory.visibility = View.VISIBLE

                binding.bottomContainer.smoothExpand()
            }
        }

        // Seleziono l'item su cui è stato cliccato
        adapter.modifyItem(position)

        // Aggiorno il labels contatore
        checkCounterSelected()
    }

    /**
     * The success image fades in and then fades out again once the fade-in ends.
     */
    private fun bulkActionAnimation() {
        binding.successImage.fadeIn(
            onEnd = {
                binding.successImage.fadeOut()
            }
        )
    }

    companion object {
        private const val TAG = "InventoryFragment"

        fun newInstance(): InventoryFragment {
            return InventoryFragment()
        }

        /**
         * The request code used by both the add button and the item taps, and checked in
         * onActivityResult.
         */
        const val INVENTORY_LIST = 4321
    }
}
