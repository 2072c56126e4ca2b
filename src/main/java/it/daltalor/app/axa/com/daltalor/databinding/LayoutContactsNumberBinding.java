/*
 * Binds the views of layout_contacts_number: two AXAButton instances, a title and a subtitle
 * TextView, and a divider View, all held in final fields beside the LinearLayout root. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and hands it to bind.
 * bind resolves each child by id and constructs the binding. A returned binding therefore has
 * every field set, and a layout lacking any of the five ids makes bind throw instead of returning
 * a partial object.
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
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class LayoutContactsNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnAbroadNumber;

  @NonNull
  public final AXAButton btnGreenNumber;

  @NonNull
  public final TextView contactsLayoutSubtitle;

  @NonNull
  public final TextView contactsLayoutTitle;

  /**
   * Typed as plain View, so any widget kind that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private LayoutContactsNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnAbroadNumber, @NonNull AXAButton btnGreenNumber,
      @NonNull TextView contactsLayoutSubtitle, @NonNull TextView contactsLayoutTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.btnAbroadNumber = btnAbroadNumber;
    this.btnGreenNumber = btnGreenNumber;
    this.contactsLayoutSubtitle = contactsLayoutSubtitle;
    this.contactsLayoutTitle = contactsLayoutTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than the parent. Parent
    // only lends layout params here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_contacts_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsNumberBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error below can name the missing one.
    int id;
    // Lookups run in field order, so when several ids are absent the exception reports the first
    // one, for example btn_abroad_number before btn_green_number.
    missingId: {
      id = R.id.btn_abroad_number;
      AXAButton btnAbroadNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAbroadNumber == null) {
        break missingId;
      }

      id = R.id.btn_green_number;
      AXAButton btnGreenNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGreenNumber == null) {
        break missingId;
      }

      id = R.id.contacts_layout_subtitle;
      TextView contactsLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.contacts_layout_title;
      TextView contactsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayoutTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // five children were found.
      return new LayoutContactsNumberBinding((LinearLayout) rootView, btnAbroadNumber,
          btnGreenNumber, contactsLayoutSubtitle, contactsLayoutTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
