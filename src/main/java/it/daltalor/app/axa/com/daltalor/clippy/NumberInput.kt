/*
 * View holder for a number-input chat row. build inflates the ClippyNumberInputBinding layout
 * against the parent without attaching it, because RecyclerView attaches item views itself.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.databinding.ClippyNumberInputBinding

class NumberInput(val binding: ClippyNumberInputBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun build(parent: ViewGroup) = NumberInput(
            ClippyNumberInputBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }
}
