/*
 * Binds the menu_item layout, a ConstraintLayout with two text views and an image view, into typed
 * fields. It follows the same flow as MenuItem2Binding, with an AppCompatImageView in place of the
 * bell button. inflate creates the tree and calls bind, and bind either returns a complete object
 * or throws for the first child that is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionItem;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView textIcon;

  private MenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionItem, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView textIcon) {
    this.rootView = rootView;
    this.descriptionItem = descriptionItem;
    this.iconImage = iconImage;
    this.textIcon = textIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the short form, with no parent and no attaching, for callers that add the root
   * themselves.
   */
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing child can be reported below.
    int id;
    // Lookups run descriptionItem, iconImage and textIcon in that order. The first null breaks out
    // with id still set to that view's ID, so each call reports at most one missing view.
    missingId: {
      id = R.id.descriptionItem;
      AppCompatTextView descriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItem == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textIcon;
      AppCompatTextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is not covered by the lookups above and throws
      // ClassCastException for any other root type.
      return new MenuItemBinding((ConstraintLayout) rootView, descriptionItem, iconImage, textIcon);
    }
    // Turns the failing ID into its package:type/entry resource name, so the NullPointerException
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
