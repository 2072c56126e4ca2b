/*
 * Wraps the view tree inflated from R.layout.fragment_notification_detail and gives callers typed,
 * non-null references to its required views. Both inflate overloads end in bind, and a caller can
 * also call bind directly on a view it already holds. bind looks up each id under the root in a
 * fixed order. Only when every view is found does the private constructor store them in final
 * fields. After that, getRoot and the public fields return the same objects with no further
 * lookups, and a missing view aborts binding with an exception that names its resource id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * ViewBinding class providing direct references to views defined in
 * fragment_notification_detail.xml.
 */
public final class FragmentNotificationDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a top-level
   * element of any other class fails binding with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agencyCardContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView backNotificationText;

  @NonNull
  public final FloatingActionButton botbutton;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatButton buttonDetail;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final AppCompatTextView fullName;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final AppCompatImageView icFromNotification;

  @NonNull
  public final AppCompatImageView icRead;

  @NonNull
  public final AppCompatImageView importantIcon;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking up a child, so
   * both this field and getRoot reach the top-level layout.
   */
  @NonNull
  public final ConstraintLayout notificationDetailFragment;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ConstraintLayout notificationItem;

  @NonNull
  public final AppCompatTextView readMore;

  @NonNull
  public final AppCompatTextView readText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind after every reference has passed its null check. The
   * parameter order must match the argument list at the end of bind.
   */
  private FragmentNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agencyCardContainer, @NonNull AppCompatImageView backButton,
      @NonNull TextView backNotificationText, @NonNull FloatingActionButton botbutton,
      @NonNull View bottomSeparator, @NonNull AppCompatButton buttonDetail,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout container1,
      @NonNull ConstraintLayout container2, @NonNull ConstraintLayout container3,
      @NonNull AppCompatTextView description, @NonNull TextView fromText,
      @NonNull AppCompatTextView fullName, @NonNull ConstraintLayout headerBar,
      @NonNull AppCompatImageView icFromNotification, @NonNull AppCompatImageView icRead,
      @NonNull AppCompatImageView importantIcon,
      @NonNull ConstraintLayout notificationDetailFragment, @NonNull ImageView notificationImage,
      @NonNull ConstraintLayout notificationItem, @NonNull AppCompatTextView readMore,
      @NonNull AppCompatTextView readText, @NonNull AppCompatTextView subtitle,
      @NonNull TextView timeText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.agencyCardContainer = agencyCardContainer;
    this.backButton = backButton;
    this.backNotificationText = backNotificationText;
    this.botbutton = botbutton;
    this.bottomSeparator = bottomSeparator;
    this.buttonDetail = buttonDetail;
    this.constraintLayout2 = constraintLayout2;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.description = description;
    this.fromText = fromText;
    this.fullName = fullName;
    this.headerBar = headerBar;
    this.icFromNotification = icFromNotification;
    this.icRead = icRead;
    this.importantIcon = importantIcon;
    this.notificationDetailFragment = notificationDetailFragment;
    this.notificationImage = notificationImage;
    this.notificationItem = notificationItem;
    this.readMore = readMore;
    this.readText = readText;
    this.subtitle = subtitle;
    this.timeText = timeText;
    this.title = title;
  }

  /**
   * Returns the root stored at construction with no lookup, so repeated calls yield the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent yet.
   */
  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent still supplies layout
   * parameters during inflation, but inflate returns the layout's own root, which is what bind
   * needs; attaching is a separate addView. A true attachToParent therefore requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacked full_name, the lookups from agency_card_container through
   * fromText would succeed. id would then be set to full_name, its lookup would return null,
   * control would break out of the block, and the exception message would carry that id's resource
   * name.
   */
  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so at any break it holds the id that just failed. The
    // block's last statement returns, so code after the block runs only after a break.
    missingId: {
      id = R.id.agency_card_container;
      // The lookup is generic, so its result is cast to the declared type on assignment. A view
      // with this id but of an unrelated class throws ClassCastException here instead of breaking
      // out.
      LinearLayout agencyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (agencyCardContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_notification_text;
      TextView backNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (backNotificationText == null) {
        break missingId;
      }

      id = R.id.botbutton;
      FloatingActionButton botbutton = ViewBindings.findChildViewById(rootView, id);
      if (botbutton == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.buttonDetail;
      AppCompatButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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

      id = R.id.container3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.full_name;
      AppCompatTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ic_from_notification;
      AppCompatImageView icFromNotification = ViewBindings.findChildViewById(rootView, id);
      if (icFromNotification == null) {
        break missingId;
      }

      id = R.id.ic_read;
      AppCompatImageView icRead = ViewBindings.findChildViewById(rootView, id);
      if (icRead == null) {
        break missingId;
      }

      id = R.id.important_icon;
      AppCompatImageView importantIcon = ViewBindings.findChildViewById(rootView, id);
      if (importantIcon == null) {
        break missingId;
      }

      // The root is taken directly, without a lookup or null check. This cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout fails here before the later
      // views are checked.
      ConstraintLayout notificationDetailFragment = (ConstraintLayout) rootView;

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_item;
      ConstraintLayout notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.read_more;
      AppCompatTextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.readText;
      AppCompatTextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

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

      // The root is passed twice, once as rootView and once as notificationDetailFragment, in the
      // constructor's parameter order.
      return new FragmentNotificationDetailBinding((ConstraintLayout) rootView,
          agencyCardContainer, backButton, backNotificationText, botbutton, bottomSeparator,
          buttonDetail, constraintLayout2, container1, container2, container3, description,
          fromText, fullName, headerBar, icFromNotification, icRead, importantIcon,
          notificationDetailFragment, notificationImage, notificationItem, readMore, readText,
          subtitle, timeText, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, and throws NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so the stack trace identifies which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
