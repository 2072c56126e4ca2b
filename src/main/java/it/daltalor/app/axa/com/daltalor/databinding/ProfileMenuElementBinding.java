/*
 * Binds the children of the profile_menu_element layout, a LinearLayout root with three icons, a
 * text and an endIcons container, to typed public fields. The inflate methods inflate the layout
 * and pass the root to bind. bind looks up five children by id in a fixed order and builds the
 * holder only if every lookup succeeds; otherwise it throws with the missing id's name.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Holds final references only; the private constructor leaves bind as the sole way to create an
 * instance.
 */
public final class ProfileMenuElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endIcons;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final ImageView iconSlice;

  @NonNull
  public final TextView textMenu;

  private ProfileMenuElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endIcons, @NonNull ImageView iconError, @NonNull ImageView iconMenu,
      @NonNull ImageView iconSlice, @NonNull TextView textMenu) {
    this.rootView = rootView;
    this.endIcons = endIcons;
    this.iconError = iconError;
    this.iconMenu = iconMenu;
    this.iconSlice = iconSlice;
    this.textMenu = textMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.profile_menu_element, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast to succeed. Each child must also match its
   * declared type, because each assignment casts the generic lookup result.
   */
  @NonNull
  public static ProfileMenuElementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.endIcons;
      LinearLayout endIcons = ViewBindings.findChildViewById(rootView, id);
      if (endIcons == null) {
        break missingId;
      }

      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.icon_slice;
      ImageView iconSlice = ViewBindings.findChildViewById(rootView, id);
      if (iconSlice == null) {
        break missingId;
      }

      id = R.id.text_menu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all five
      // children were found.
      return new ProfileMenuElementBinding((LinearLayout) rootView, endIcons, iconError, iconMenu,
          iconSlice, textMenu);
    }
    // id still holds the failed lookup's id; getResourceName gives its readable package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
