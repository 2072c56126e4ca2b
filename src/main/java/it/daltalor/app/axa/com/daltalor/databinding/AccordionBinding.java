/*
 * Binds six named children of the accordion layout to final fields under a LinearLayout root: a
 * badge TextView, an open ImageView, content and header LinearLayouts, a tooltip ImageButton and a
 * title TextView. inflate builds the view tree and defers to bind. bind resolves each child in a
 * fixed order and either builds the binding with all of them or throws NullPointerException naming
 * the first missing id, so callers never see a partly filled binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class AccordionBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView actionBadge;
   @NonNull
   public final ImageView btnOpen;
   @NonNull
   public final LinearLayout content;
   @NonNull
   public final LinearLayout header;
   @NonNull
   public final ImageButton infoTooltip;
   @NonNull
   public final TextView titleElement;

   private AccordionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBadge, @NonNull ImageView btnOpen, @NonNull LinearLayout content, @NonNull LinearLayout header, @NonNull ImageButton infoTooltip, @NonNull TextView titleElement) {
      this.rootView = rootView;
      this.actionBadge = actionBadge;
      this.btnOpen = btnOpen;
      this.content = content;
      this.header = header;
      this.infoTooltip = infoTooltip;
      this.titleElement = titleElement;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AccordionBinding inflate(@NonNull LayoutInflater inflater) {
      // The no-parent form leaves the root detached, and its XML layout_* attributes are ignored.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AccordionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false and attaches manually, so bind receives the inflated root rather than the
      // parent that inflate returns when it attaches.
      View root = inflater.inflate(R.layout.accordion, parent, false);
      if (attachToParent) {
         // Precondition: parent must be non-null when attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static AccordionBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so a failed lookup leaves id on that resource. For example,
      // if actionBadge and btn_open are found but content is not, id still holds R.id.content when
      // the exception below is built.
      int id = R.id.actionBadge;
      TextView actionBadge = (TextView)ViewBindings.findChildViewById(rootView, R.id.actionBadge);
      if (actionBadge != null) {
         id = R.id.btn_open;
         ImageView btnOpen = (ImageView)ViewBindings.findChildViewById(rootView, R.id.btn_open);
         if (btnOpen != null) {
            id = R.id.content;
            LinearLayout content = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
               id = R.id.header;
               LinearLayout header = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.header);
               if (header != null) {
                  id = R.id.info_tooltip;
                  ImageButton infoTooltip = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.info_tooltip);
                  if (infoTooltip != null) {
                     id = R.id.titleElement;
                     TextView titleElement = (TextView)ViewBindings.findChildViewById(rootView, R.id.titleElement);
                     if (titleElement != null) {
                        // Reached only when all six lookups succeed. The root cast requires the
                        // passed view to be a LinearLayout.
                        return new AccordionBinding((LinearLayout)rootView, actionBadge, btnOpen, content, header, infoTooltip, titleElement);
                     }
                  }
               }
            }
         }
      }

      // Any null in the nested chain skips the return and falls through to here, with id naming
      // the lookup that failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
