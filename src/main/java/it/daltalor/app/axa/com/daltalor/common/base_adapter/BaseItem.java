/*
 * Requires a non-null ItemType and two boolean comparisons against another non-null BaseItem.
 */
package it.daltalor.app.axa.com.daltalor.common.base_adapter;

import org.jetbrains.annotations.NotNull;

public interface BaseItem {
   @NotNull
   ItemType getType();

   boolean isSameItem(@NotNull BaseItem other);

   boolean areContentsTheSame(@NotNull BaseItem other);
}
