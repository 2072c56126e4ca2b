/*
 * Holder over a data binding's root view; subclasses fill it from a BaseItem.
 */
package it.daltalor.app.axa.com.daltalor.common.base_adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: ViewDataBinding): RecyclerView.ViewHolder(view.root){
    abstract fun bind(item: BaseItem)
}
