/*
 * Binds the notification_list_item layout to typed fields for its icons, title, subtitle, sender
 * and time texts, two inner containers and a bottom separator. The inflate overloads produce the
 * root view and pass it to bind, which searches each child id in turn and builds the binding
 * through the private constructor. Unlike the other fields, notificationListItem is not searched
 * for: it is the root itself, cast to ConstraintLayout. The binding therefore holds the root
 * twice, once as rootView and once as that public field. A missing child makes bind throw a
 * NullPointerException naming that id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final AppCompatImageView icFromNotification;

  @NonNull
  public final AppCompatImageView importantIcon;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout notificationListItem;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance comes from bind after all ten child lookups returned non-null.
   */
  private NotificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull View bottomSeparator,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull TextView fromText, @NonNull AppCompatImageView icFromNotification,
      @NonNull AppCompatImageView importantIcon,
      @NonNull ConstraintLayout notificationListItem, @NonNull AppCompatTextView subtitle,
      @NonNull TextView timeText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bottomSeparator = bottomSeparator;
    this.container1 = container1;
    this.container2 = container2;
    this.fromText = fromText;
    this.icFromNotification = icFromNotification;
    this.importantIcon = importantIcon;
    this.notificationListItem = notificationListItem;
    this.subtitle = subtitle;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent; the root is
    // added by hand below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If timeText is missing, the seven earlier lookups and the root cast have already succeeded,
    // id is R.id.timeText at the break, and title is never searched.
    missingId: {
      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.ic_from_notification;
      AppCompatImageView icFromNotification = ViewBindings.findChildViewById(rootView, id);
      if (icFromNotification == null) {
        break missingId;
      }

      id = R.id.important_icon;
      AppCompatImageView importantIcon = ViewBindings.findChildViewById(rootView, id);
      if (importantIcon == null) {
        break missingId;
      }

      // Needs no null check because it reads no child, and it sets no id. A root of another type
      // fails here with ClassCastException rather than with the missing-view exception.
      ConstraintLayout notificationListItem = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same instance held in
      // notificationListItem.
      return new NotificationListItemBinding((ConstraintLayout) rootView, arrowImage,
          bottomSeparator, container1, container2, fromText, icFromNotification, importantIcon,
          notificationListItem, subtitle, timeText, title);
    }
    // Reached only through a break; the resource name of the last assigned id identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
