/*
 * Binds the expandable_layout tree under a LinearLayout root. inflate builds it and calls bind,
 * which resolves five children by id: the accordion container, the btn_open image, a divider, a
 * title text and the warrantyElementList container. bind returns them as public fields. Any absent
 * child aborts bind with an exception naming it, so a returned instance never has an unset field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ExpandableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accordion;

  @NonNull
  public final ImageView btnOpen;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleElement;

  @NonNull
  public final LinearLayout warrantyElementList;

  private ExpandableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accordion, @NonNull ImageView btnOpen, @NonNull View divider,
      @NonNull TextView titleElement, @NonNull LinearLayout warrantyElementList) {
    this.rootView = rootView;
    this.accordion = accordion;
    this.btnOpen = btnOpen;
    this.divider = divider;
    this.titleElement = titleElement;
    this.warrantyElementList = warrantyElementList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens in the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id".
    int id;
    // Ids are checked in field order, and id is updated before every search, so on a break it
    // holds the first missing view. For example, it holds divider when accordion and btn_open
    // exist but divider does not.
    missingId: {
      id = R.id.accordion;
      RelativeLayout accordion = ViewBindings.findChildViewById(rootView, id);
      if (accordion == null) {
        break missingId;
      }

      id = R.id.btn_open;
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleElement;
      TextView titleElement = ViewBindings.findChildViewById(rootView, id);
      if (titleElement == null) {
        break missingId;
      }

      id = R.id.warrantyElementList;
      LinearLayout warrantyElementList = ViewBindings.findChildViewById(rootView, id);
      if (warrantyElementList == null) {
        break missingId;
      }

      return new ExpandableLayoutBinding((LinearLayout) rootView, accordion, btnOpen, divider,
          titleElement, warrantyElementList);
    }
    // Resolves the id to its resource name for the message; this line is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
