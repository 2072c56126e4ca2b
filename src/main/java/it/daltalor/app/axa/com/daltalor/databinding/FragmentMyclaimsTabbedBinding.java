/*
 * Gives typed access to the views of the fragment_myclaims_tabbed layout. The inflate methods
 * build the layout and pass its root to bind, which finds four required children in a fixed order,
 * wraps the notification child in a NotificationItemBinding and throws a NullPointerException
 * naming the first id it cannot find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.TabBar;

public final class FragmentMyclaimsTabbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayoutInsets fragmentContainer;

  @NonNull
  public final ConstraintLayout headerBar;

  /**
   * Holds the nested binding built from the child found under R.id.notificationButton, not the raw
   * view, so that child's own views are reached through it.
   */
  @NonNull
  public final NotificationItemBinding notificationButton;

  @NonNull
  public final TabBar tabs;

  private FragmentMyclaimsTabbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayoutInsets fragmentContainer, @NonNull ConstraintLayout headerBar,
      @NonNull NotificationItemBinding notificationButton, @NonNull TabBar tabs) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerBar = headerBar;
    this.notificationButton = notificationButton;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyclaimsTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyclaimsTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; the root is attached by hand below,
    // so attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_myclaims_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyclaimsTabbedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayoutInsets fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      View notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }
      // Any checks inside NotificationItemBinding.bind run before tabs is looked up.
      NotificationItemBinding binding_notificationButton = NotificationItemBinding.bind(notificationButton);

      id = R.id.tabs;
      TabBar tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMyclaimsTabbedBinding((ConstraintLayout) rootView, fragmentContainer,
          headerBar, binding_notificationButton, tabs);
    }
    // Reached only via break, with id still set to the failed lookup: if headerBar is missing, the
    // message names headerBar and tabs is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
