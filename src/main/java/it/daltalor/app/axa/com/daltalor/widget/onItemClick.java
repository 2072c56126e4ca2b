/*
 * Single-method callback receiving a View that may be null, so implementers must check it.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface onItemClick {
   void onItemClick(@Nullable View view);
}
