/*
 * Binds the menu_item2 layout, whose ConstraintLayout root holds two text views and a
 * NotificationBellButton, into one object of typed fields. inflate builds the tree and hands it to
 * bind. bind finds the three children by ID and either returns the filled object or throws, naming
 * the first child that is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.notification.NotificationBellButton;

public final class MenuItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionItem;

  /**
   * The layout must put this ID on a NotificationBellButton; a view of another type fails when the
   * lookup result is assigned to this type.
   */
  @NonNull
  public final NotificationBellButton menuNotificationItem;

  @NonNull
  public final AppCompatTextView textIcon;

  private MenuItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionItem,
      @NonNull NotificationBellButton menuNotificationItem, @NonNull AppCompatTextView textIcon) {
    this.rootView = rootView;
    this.descriptionItem = descriptionItem;
    this.menuNotificationItem = menuNotificationItem;
    this.textIcon = textIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the layout params
    // that come from the parent, while leaving attachment to the flag; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.menu_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing child can be reported below.
    int id;
    // The ID is set before each lookup, so a break leaves it naming the view that was not found.
    // With descriptionItem present and menu_notification_item absent, the exception names
    // menu_notification_item.
    missingId: {
      id = R.id.descriptionItem;
      AppCompatTextView descriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItem == null) {
        break missingId;
      }

      id = R.id.menu_notification_item;
      NotificationBellButton menuNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (menuNotificationItem == null) {
        break missingId;
      }

      id = R.id.textIcon;
      AppCompatTextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new MenuItem2Binding((ConstraintLayout) rootView, descriptionItem, menuNotificationItem,
          textIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
