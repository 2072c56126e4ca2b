/*
 * Binds the icon and the two text views of one side_menu_element row to typed fields. Both inflate
 * paths reach bind, which looks up menu_icon, menu_subtext and menu_text in that order and throws
 * on the first one missing, so a built instance never holds a null view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SideMenuElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuSubtext;

  @NonNull
  public final AppCompatTextView menuText;

  private SideMenuElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatTextView menuSubtext,
      @NonNull AppCompatTextView menuText) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuSubtext = menuSubtext;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the row is inflated without layout params from a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is the separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.side_menu_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_subtext;
      AppCompatTextView menuSubtext = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtext == null) {
        break missingId;
      }

      id = R.id.menu_text;
      AppCompatTextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new SideMenuElementBinding((LinearLayout) rootView, menuIcon, menuSubtext, menuText);
    }
    // Example: if only menu_text is absent, the first two lookups pass, id holds R.id.menu_text,
    // and the message names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
