package it.daltalor.app.axa.com.daltalor.common.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A ViewHolder that keeps the data binding of its row. */
class DataBoundViewHolder<out V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
