/*
 * Gives typed access to the four child views of the notification_item layout, whose root is a
 * ConstraintLayout. inflate builds the layout and, if asked, adds it to a parent before passing
 * the root to bind. bind looks up the icon, the number text, its card container and the red
 * container in that order, and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final TextView notificationNumber;

  @NonNull
  public final CardView notificationNumberContainer;

  @NonNull
  public final ConstraintLayout notificationRedContainer;

  /**
   * Private, so instances come only from bind, with all four views already checked for null.
   */
  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView notificationIcon, @NonNull TextView notificationNumber,
      @NonNull CardView notificationNumberContainer,
      @NonNull ConstraintLayout notificationRedContainer) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationNumber = notificationNumber;
    this.notificationNumberContainer = notificationNumberContainer;
    this.notificationRedContainer = notificationRedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // the manual addView below gives the same attached result. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in declaration order. If notification_number is missing, for instance, the block
    // stops with id still set to R.id.notification_number, and notification_number_container is
    // never searched.
    missingId: {
      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_number;
      TextView notificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (notificationNumber == null) {
        break missingId;
      }

      id = R.id.notification_number_container;
      CardView notificationNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationNumberContainer == null) {
        break missingId;
      }

      id = R.id.notification_red_container;
      ConstraintLayout notificationRedContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationRedContainer == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, notificationIcon,
          notificationNumber, notificationNumberContainer, notificationRedContainer);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
