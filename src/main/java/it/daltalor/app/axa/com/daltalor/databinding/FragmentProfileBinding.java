/*
 * Wraps the profile screen's layout in an object with one final field per view: four
 * MenuElementLayout entries, the app bar and collapsing toolbar, the toolbar, text views,
 * containers and the logout view. inflate creates the tree from the layout and delegates to bind.
 * bind looks up thirteen views by id in a fixed order and constructs the holder only once all of
 * them are present. Because the root is typed as RelativeLayout, bind also requires the layout's
 * top view to be one.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.MenuElementLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MenuElementLayout analytics;

  @NonNull
  public final AppBarLayout appbarProfile;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfile;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final TextView infoBox;

  @NonNull
  public final AXAButton logoutProfile;

  /**
   * Typed as LinearLayout, and the generic lookup in bind is checked against this type when it is
   * assigned. If the view with id nestedscroll is changed to another class in the layout, bind
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout nestedscroll;

  @NonNull
  public final MenuElementLayout newPassword;

  @NonNull
  public final MenuElementLayout profileData;

  @NonNull
  public final MenuElementLayout showFux;

  @NonNull
  public final Toolbar toolbarProfile;

  /**
   * Takes fourteen references, root first, in the same order bind passes them. It stores them
   * unchanged and checks nothing itself, since bind has already rejected nulls.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuElementLayout analytics, @NonNull AppBarLayout appbarProfile,
      @NonNull CollapsingToolbarLayout collapsingToolbarProfile,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView disclaimer,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull TextView infoBox,
      @NonNull AXAButton logoutProfile, @NonNull LinearLayout nestedscroll,
      @NonNull MenuElementLayout newPassword, @NonNull MenuElementLayout profileData,
      @NonNull MenuElementLayout showFux, @NonNull Toolbar toolbarProfile) {
    this.rootView = rootView;
    this.analytics = analytics;
    this.appbarProfile = appbarProfile;
    this.collapsingToolbarProfile = collapsingToolbarProfile;
    this.coordinatorLayout = coordinatorLayout;
    this.disclaimer = disclaimer;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.infoBox = infoBox;
    this.logoutProfile = logoutProfile;
    this.nestedscroll = nestedscroll;
    this.newPassword = newPassword;
    this.profileData = profileData;
    this.showFux = showFux;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was given to bind, so callers get the layout root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no parent to build
    // LayoutParams from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // parameters from that parent and still return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and
    // reaches the error path.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: only the first absent
      // one is named, and the check starts with analytics.
      id = R.id.analytics;
      MenuElementLayout analytics = ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }

      id = R.id.appbar_profile;
      AppBarLayout appbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (appbarProfile == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_profile;
      CollapsingToolbarLayout collapsingToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarProfile == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.info_box;
      TextView infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.logout_profile;
      AXAButton logoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (logoutProfile == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      LinearLayout nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.newPassword;
      MenuElementLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.profileData;
      MenuElementLayout profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.showFux;
      MenuElementLayout showFux = ViewBindings.findChildViewById(rootView, id);
      if (showFux == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      // The cast assumes the top view of fragment_profile is a RelativeLayout. Any other root type
      // throws ClassCastException here, after all thirteen lookups have succeeded.
      return new FragmentProfileBinding((RelativeLayout) rootView, analytics, appbarProfile,
          collapsingToolbarProfile, coordinatorLayout, disclaimer, fragmentProgressBarContent,
          infoBox, logoutProfile, nestedscroll, newPassword, profileData, showFux, toolbarProfile);
    }
    // getResourceName turns the numeric id into its full package:type/entry form. For example, a
    // missing toolbar_profile is reported as entry toolbar_profile under type id, which is easier
    // to match to the XML than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
