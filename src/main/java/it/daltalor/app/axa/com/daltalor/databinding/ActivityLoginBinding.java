/*
 * Binds the activity_login layout, whose root and two layer children are FrameLayoutInsets,
 * together with a RelativeLayout named progressBarContent. Both inflate forms build the tree and
 * call bind. bind looks up the three children in a fixed order and builds the binding only when
 * every one is present; otherwise it throws NullPointerException naming the first missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;

public final class ActivityLoginBinding implements ViewBinding {
   @NonNull
   private final FrameLayoutInsets rootView;
   @NonNull
   public final FrameLayoutInsets layerContent;
   @NonNull
   public final FrameLayoutInsets layerOverlay;
   @NonNull
   public final RelativeLayout progressBarContent;

   private ActivityLoginBinding(@NonNull FrameLayoutInsets rootView, @NonNull FrameLayoutInsets layerContent, @NonNull FrameLayoutInsets layerOverlay, @NonNull RelativeLayout progressBarContent) {
      this.rootView = rootView;
      this.layerContent = layerContent;
      this.layerOverlay = layerOverlay;
      this.progressBarContent = progressBarContent;
   }

   @Override
   @NonNull
   public FrameLayoutInsets getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
      // The single-argument form inflates without a parent, so the root stays unattached and its
      // layout_* attributes are ignored.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is false here and the root is added to parent below if requested, so bind always
      // gets the layout root rather than the parent.
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         // Precondition: parent must be non-null when attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityLoginBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so the final error reports the child that failed. If
      // layer_content and layer_overlay resolve but progressBarContent does not, id equals
      // R.id.progressBarContent.
      int id = R.id.layer_content;
      FrameLayoutInsets layerContent = (FrameLayoutInsets)ViewBindings.findChildViewById(rootView, R.id.layer_content);
      if (layerContent != null) {
         id = R.id.layer_overlay;
         FrameLayoutInsets layerOverlay = (FrameLayoutInsets)ViewBindings.findChildViewById(rootView, R.id.layer_overlay);
         if (layerOverlay != null) {
            id = R.id.progressBarContent;
            RelativeLayout progressBarContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.progressBarContent);
            if (progressBarContent != null) {
               // Reached only when all three children are non-null. The cast requires the view
               // passed to bind to be a FrameLayoutInsets.
               return new ActivityLoginBinding((FrameLayoutInsets)rootView, layerContent, layerOverlay, progressBarContent);
            }
         }
      }

      // Any failed lookup falls through the nested ifs to this point, and getResourceName turns id
      // into the readable name used in the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
