/*
 * Dialog that lets the user edit notification filters and publish them to the shared
 * NotificationRepository. On view creation it takes a copy of the repository's current filters,
 * restores the switch and radio buttons from that copy, and listeners write each change back into
 * it. Nothing reaches the repository until the apply or clear button calls setFilters. Closing
 * dismisses the dialog without publishing, which discards the edits.
 */
package it.daltalor.app.axa.com.daltalor.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentFiltersNotificationBinding
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository

import daltalor.graphql.api.type.SenderType

class NotificationFiltersFragment : BaseDialogFragment() {

    private lateinit var binding: FragmentFiltersNotificationBinding
    private lateinit var state: NotificationFilters
    private val repository = NotificationRepository.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The repository's filters must already hold a value, or the non-null assertion throws.
        // Edits go to a copy, and the listeners replace senderTypes rather than mutate it, so the
        // published list stays unchanged until setFilters.
        state = repository.getFilters().value!!.copy()

        binding = FragmentFiltersNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null flag shows the switch unchecked, the same as false.
        binding.onlyImportantMessageSwitch.isChecked = state.showOnlyImportants == true

        // Only the first sender type is restored. The stored string must match a SenderType
        // constant name, or valueOf throws.
        if (state.senderTypes.isNotEmpty()) {
            val senderType = state.senderTypes[0]
            when (SenderType.valueOf(senderType)) {
                SenderType.AXA -> {
                    binding.radioAxa.isChecked = true
                }
                SenderType.AXA_MPS -> {
                    binding.radioAxaMps.isChecked = true
                }
                else -> {
                    binding.radioAgenzia.isChecked = true
                }
            }
        }

        binding.onlyImportantMessageLabel.text = resources.getRemoteString(R.string.label_notification_only_important_message).fromHtml()

        // The listener is attached after the initial isChecked assignment, so restoring the view
        // does not write into state.
        binding.onlyImportantMessageSwitch.setOnCheckedChangeListener { _, isChecked ->
            state.showOnlyImportants = isChecked
        }

        // Each radio click replaces the list with one value, so state holds at most one sender
        // type.
        binding.radioAxa.setOnClickListener {
            state.senderTypes = arrayListOf(SenderType.AXA.rawValue())
        }
        binding.radioAgenzia.setOnClickListener {
            state.senderTypes = arrayListOf(SenderType.AGENCY.rawValue())
        }
        binding.radioAxaMps.setOnClickListener {
            state.senderTypes = arrayListOf(SenderType.AXA_MPS.rawValue())
        }


        // cancel modal
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // clear all filters
        binding.clearFilterBtn.setOnClickListener {
            binding.radioGroup.clearCheck()
            binding.onlyImportantMessageSwitch.isChecked = false
            // Clearing publishes an empty list and false rather than null.
            state.senderTypes = ArrayList()
            state.showOnlyImportants = false
            repository.setFilters(state)
            dismiss()
        }

        // apply filters
        binding.applyFilterBtn.setOnClickListener {
            repository.setFilters(state)

            dismiss()
        }
    }
}
