/*
 * Shows a recap of a form's answers as label/value rows under a fixed title. setup reads the
 * message's "result" attribute as a map from keys to maps holding "label" and "value". It clears
 * the container and adds one row per entry, skipping "documenti". build inflates the layout
 * without attaching it.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ClippyDynamicFormRecapBinding
import it.daltalor.app.axa.com.daltalor.databinding.ClippyDynamicFormRecapItemViewBinding

class DynamicFormRecap(val binding: ClippyDynamicFormRecapBinding): RecyclerView.ViewHolder(binding.root) {

    fun setup(request: Message) {
        val context = binding.root.context
        binding.title.text = context.resources.getRemoteString(
            R.string.label_clippy_openclaim_title_quick_recall
        )
        // The cast checks only the outer Map type, so entries must already hold string maps.
        val result: Map<String, Map<String, String>> =
            request.attributes.get("result") as Map<String, Map<String, String>>
        // A recycled holder still has rows from its previous message, so they are removed before
        // rebuilding.
        binding.container.removeAllViews()
        val keys = result.entries
        keys.forEach {
            val recapItemBinding = ClippyDynamicFormRecapItemViewBinding.inflate(
                LayoutInflater.from(context),
                binding.container,
                false
            )
            // The documents entry is not shown in the recap
            if (it.key != "documenti") {
                // Labels are shown uppercased, and a missing "label" or "value" key leaves that
                // text null.
                recapItemBinding.label.text = it.value.get("label")?.uppercase()
                recapItemBinding.value.text = it.value.get("value")
                binding.container.addView(recapItemBinding.root)
            }
        }
    }

    companion object {
        fun build(parent: ViewGroup): DynamicFormRecap {
            // The layout is not attached here, because RecyclerView adds the view itself.
            val binding = ClippyDynamicFormRecapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DynamicFormRecap(binding)
        }
    }
}
