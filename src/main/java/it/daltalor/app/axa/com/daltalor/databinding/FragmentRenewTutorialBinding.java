/*
 * Wraps the renew tutorial layout and gives typed, non-null access to the next and not-now text
 * views, a pagination row with four dash images, and a TouchableViewPager. Both inflate methods
 * end in bind, and callers may also pass an already inflated root to bind directly. bind looks up
 * every child by id in a fixed order and calls the private constructor only after all of them are
 * found. A successful bind therefore sets every field, while one missing child aborts with an
 * exception naming its resource.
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
import it.daltalor.app.axa.com.daltalor.widget.TouchableViewPager;

public final class FragmentRenewTutorialBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final LinearLayout paginationLayout;

  @NonNull
  public final ImageView tutorialDashShape0;

  @NonNull
  public final ImageView tutorialDashShape1;

  @NonNull
  public final ImageView tutorialDashShape2;

  @NonNull
  public final ImageView tutorialDashShape3;

  @NonNull
  public final TouchableViewPager tutorialPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentRenewTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNext, @NonNull TextView notNow, @NonNull LinearLayout paginationLayout,
      @NonNull ImageView tutorialDashShape0, @NonNull ImageView tutorialDashShape1,
      @NonNull ImageView tutorialDashShape2, @NonNull ImageView tutorialDashShape3,
      @NonNull TouchableViewPager tutorialPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.notNow = notNow;
    this.paginationLayout = paginationLayout;
    this.tutorialDashShape0 = tutorialDashShape0;
    this.tutorialDashShape1 = tutorialDashShape1;
    this.tutorialDashShape2 = tutorialDashShape2;
    this.tutorialDashShape3 = tutorialDashShape3;
    this.tutorialPager = tutorialPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false: the root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than
    // parent, and bind runs on that root. Attaching is done by hand below, which means parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_renew_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before the lookup, so breaking out leaves id on the first missing view.
    // For example, if button_next and not_now are found but pagination_layout is absent, the
    // message names pagination_layout and the later views are never searched.
    missingId: {
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.pagination_layout;
      LinearLayout paginationLayout = ViewBindings.findChildViewById(rootView, id);
      if (paginationLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_dash_shape_0;
      ImageView tutorialDashShape0 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDashShape0 == null) {
        break missingId;
      }

      id = R.id.tutorial_dash_shape_1;
      ImageView tutorialDashShape1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDashShape1 == null) {
        break missingId;
      }

      id = R.id.tutorial_dash_shape_2;
      ImageView tutorialDashShape2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDashShape2 == null) {
        break missingId;
      }

      id = R.id.tutorial_dash_shape_3;
      ImageView tutorialDashShape3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDashShape3 == null) {
        break missingId;
      }

      id = R.id.tutorialPager;
      TouchableViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      return new FragmentRenewTutorialBinding((LinearLayout) rootView, buttonNext, notNow,
          paginationLayout, tutorialDashShape0, tutorialDashShape1, tutorialDashShape2,
          tutorialDashShape3, tutorialPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
