/*
 * Wraps the accesibility_date_picker_clippy_renderer layout, whose root is a LinearLayout, and
 * keeps a typed reference to its TextView named input. Both inflate overloads end in bind. bind
 * looks the child up by R.id.input and throws NullPointerException naming the resource when it is
 * absent, so a constructed binding always holds a non-null input.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class AccesibilityDatePickerClippyRendererBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView input;

   private AccesibilityDatePickerClippyRendererBinding(@NonNull LinearLayout rootView, @NonNull TextView input) {
      this.rootView = rootView;
      this.input = input;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AccesibilityDatePickerClippyRendererBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's XML layout_* attributes are not turned into LayoutParams, and
      // the view is left detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AccesibilityDatePickerClippyRendererBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false and attaches by hand below. With true, LayoutInflater would return the parent
      // instead of the inflated root, and bind needs the layout's own root. Passing parent still
      // lets the root's layout params be resolved.
      View root = inflater.inflate(R.layout.accesibility_date_picker_clippy_renderer, parent, false);
      if (attachToParent) {
         // Precondition: parent must be non-null whenever attachToParent is true, or this call
         // throws.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static AccesibilityDatePickerClippyRendererBinding bind(@NonNull View rootView) {
      int id = R.id.input;
      TextView input = (TextView)ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
         // getResourceName turns the int id into its full resource name for the exception message.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast requires the view passed in to be a LinearLayout; any other root type throws
         // ClassCastException here.
         return new AccesibilityDatePickerClippyRendererBinding((LinearLayout)rootView, input);
      }
   }
}
