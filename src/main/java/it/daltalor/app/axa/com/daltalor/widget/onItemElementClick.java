/*
 * Same shape as onItemClick but a separate type, so the two are not interchangeable.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface onItemElementClick {
   void onItemClick(@Nullable View view);
}
