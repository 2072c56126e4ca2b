/*
 * Wraps the fragment_my_health_area_alert layout in one object whose public fields give typed
 * access to its alert text, divider, module controls and remind-later button. Both inflate
 * overloads create the layout and hand its top view to bind. bind looks up each required child in
 * a fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The ScrollView at the top is reachable only through getRoot.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentMyHealthAreaAlertBinding implements ViewBinding {
  /**
   * The layout's top view; every public field below was found beneath it by bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alertContentTv;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alreadySentModuleBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout downloadModuleBtn;

  @NonNull
  public final AXAButton remindLaterBtn;

  @NonNull
  public final LinearLayout remindLaterContainer;

  /**
   * Private, so instances come only from bind, after each lookup has returned non-null.
   */
  private FragmentMyHealthAreaAlertBinding(@NonNull ScrollView rootView,
      @NonNull TextView alertContentTv, @NonNull TextView alertTitle,
      @NonNull TextView alreadySentModuleBtn, @NonNull View divider,
      @NonNull LinearLayout downloadModuleBtn, @NonNull AXAButton remindLaterBtn,
      @NonNull LinearLayout remindLaterContainer) {
    this.rootView = rootView;
    this.alertContentTv = alertContentTv;
    this.alertTitle = alertTitle;
    this.alreadySentModuleBtn = alreadySentModuleBtn;
    this.divider = divider;
    this.downloadModuleBtn = downloadModuleBtn;
    this.remindLaterBtn = remindLaterBtn;
    this.remindLaterContainer = remindLaterContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthAreaAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthAreaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false so that inflate returns the layout's own top
    // view rather than the parent, which bind needs to cast. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_my_health_area_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthAreaAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this labelled block skips the return and reaches the throw with id still
    // holding the failed lookup. Only the first missing view is reported: if alertTitle and
    // remindLaterBtn are both absent, the message names alertTitle.
    missingId: {
      id = R.id.alertContentTv;
      TextView alertContentTv = ViewBindings.findChildViewById(rootView, id);
      if (alertContentTv == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alreadySentModuleBtn;
      TextView alreadySentModuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadySentModuleBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downloadModuleBtn;
      LinearLayout downloadModuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadModuleBtn == null) {
        break missingId;
      }

      id = R.id.remindLaterBtn;
      // The button type comes from the generic return of findChildViewById, so a view with this id
      // of another class throws ClassCastException here instead of reaching the missing-view
      // message.
      AXAButton remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      id = R.id.remindLaterContainer;
      LinearLayout remindLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterContainer == null) {
        break missingId;
      }

      // The top view passed in must be a ScrollView; any other root fails this cast with
      // ClassCastException.
      return new FragmentMyHealthAreaAlertBinding((ScrollView) rootView, alertContentTv, alertTitle,
          alreadySentModuleBtn, divider, downloadModuleBtn, remindLaterBtn, remindLaterContainer);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/alertTitle, so
    // the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
