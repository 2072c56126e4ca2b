/*
 * Gives typed references to the views of one warranty detail row layout: four text views, an
 * amount container and a divider under a LinearLayout root. inflate creates the row and passes it
 * to bind. bind checks six ids in order and builds the binding through the private constructor
 * only if all are present.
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

/**
 * Views of warranty_new_detail_row.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class WarrantyNewDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView description;

  /**
   * Declared as plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once every field has a non-null view.
   */
  private WarrantyNewDetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull LinearLayout amountContainer, @NonNull TextView description, @NonNull View divider, @NonNull TextView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.description = description;
    this.divider = divider;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the row's root gets no parent layout params until added
   * somewhere.
   */
  @NonNull
  public static WarrantyNewDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyNewDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.warranty_new_detail_row, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantyNewDetailRowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // Each miss breaks out with id holding the failed id; for example, a row without label but
    // with title fails on label, the fifth check.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Resource ids are one constant per name across layouts, so this is the same R.id.divider
      // the warranty detail screen binding looks up; the search returns the first match below the
      // root.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WarrantyNewDetailRowBinding((LinearLayout) rootView, amount, amountContainer, description, divider, label, title);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
