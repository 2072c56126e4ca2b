package it.daltalor.app.axa.com.daltalor.common.base_adapter

/** Row kinds of BaseAdapter; the view type is the ordinal. */
enum class ItemType {
    DOCUMENT, UNKNOWN;

    companion object {
        fun valueOf(viewType: Int) = values().getOrElse(viewType) { UNKNOWN }
    }
}
