/*
 * RecyclerView holder for a bot prompt row that exposes its root, label, subtitle and two
 * call-to-action views for binders to fill.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.databinding.ClippyBotPromptBinding

class BotPrompt (val binding: ClippyBotPromptBinding) : RecyclerView.ViewHolder(binding.root){
    val view  = binding.root
    val label = binding.label
    val subTitle = binding.subTitle
    val cta = binding.cta
    val ctaNo = binding.ctaNo

    companion object {
        fun build(parent: ViewGroup): BotPrompt {
            // Passing false leaves adding the row to RecyclerView, which rejects views that
            // already have a parent.
            val binding = ClippyBotPromptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BotPrompt(binding)
        }
    }
}
