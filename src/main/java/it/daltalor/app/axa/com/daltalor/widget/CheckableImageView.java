/*
 * Image view that keeps a checked flag and shows it through the platform's checked drawable state,
 * so state-list drawables can react to it. Once setOnClickListener has been called, each click
 * flips the flag before the supplied listener runs, and every change to the flag triggers a
 * drawable state refresh.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
   // android.R.attr.state_checked
   private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
   /**
    * Starts unchecked; only setChecked writes it.
    */
   private boolean mChecked = false;

   public CheckableImageView(Context context) {
      super(context);
   }

   public CheckableImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public int[] onCreateDrawableState(int extraSpace) {
      // One extra slot is requested so mergeDrawableStates has room to write the checked state;
      // without it there would be no free slot for the merge.
      int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
      if (this.isChecked()) {
         mergeDrawableStates(drawableStates, CHECKED_STATE_SET);
      }

      return drawableStates;
   }

   @Override
   public boolean isChecked() {
      return this.mChecked;
   }

   @Override
   public void setChecked(boolean b) {
      // Refreshing only on a real change avoids redundant drawable state rebuilds when the same
      // value is set again.
      if (this.mChecked != b) {
         this.mChecked = b;
         this.refreshDrawableState();
      }

   }

   @Override
   public void toggle() {
      this.setChecked(this.mChecked ^ true);
   }

   @Override
   public void setOnClickListener(final OnClickListener listener) {
      // Every listener is wrapped, even null, so clicks always toggle first and then reach the
      // caller's listener, which sees the already updated state.
      super.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            CheckableImageView.this.toggle();
            if (listener != null) {
               listener.onClick(v);
            }

         }
      });
   }
}
