/*
 * Holds direct references to the views of the logout profile layout so callers skip repeated
 * lookups. Both inflate overloads build R.layout.fragment_logout_profile and pass the root to
 * bind. Callers that already have the view call bind directly. bind finds each required child and
 * throws a NullPointerException naming the first id it cannot find. Every field is final, so one
 * binding instance stays tied to a single view tree.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.MenuElementLayout;

/**
 * Viewbinding Fragment logoutProfile handler.
 */
public final class FragmentLogoutProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached only through getRoot. bind casts the passed view to
   * ScrollView, so a root of another type raises ClassCastException once all six child lookups
   * have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appbarProfile;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfile;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final MenuElementLayout infoPrivacy;

  @NonNull
  public final MenuElementLayout termCondition;

  @NonNull
  public final Toolbar toolbarProfile;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentLogoutProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appbarProfile, @NonNull CollapsingToolbarLayout collapsingToolbarProfile,
      @NonNull TextView disclaimer, @NonNull MenuElementLayout infoPrivacy,
      @NonNull MenuElementLayout termCondition, @NonNull Toolbar toolbarProfile) {
    this.rootView = rootView;
    this.appbarProfile = appbarProfile;
    this.collapsingToolbarProfile = collapsingToolbarProfile;
    this.disclaimer = disclaimer;
    this.infoPrivacy = infoPrivacy;
    this.termCondition = termCondition;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the root's layout params are built from it. When attachToParent is true
    // the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_logout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutProfileBinding bind(@NonNull View rootView) {
    // The current id is tracked so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below. The message
    // therefore names the first missing id in this order: with appbar_profile present and
    // collapsing_toolbar_profile absent, it names collapsing_toolbar_profile.
    missingId: {
      id = R.id.appbar_profile;
      // findChildViewById searches the children of rootView, not rootView itself, so a root
      // carrying this id would not match. If the found view is not an AppBarLayout, the assignment
      // raises ClassCastException.
      AppBarLayout appbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (appbarProfile == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_profile;
      CollapsingToolbarLayout collapsingToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarProfile == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.infoPrivacy;
      MenuElementLayout infoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (infoPrivacy == null) {
        break missingId;
      }

      id = R.id.termCondition;
      MenuElementLayout termCondition = ViewBindings.findChildViewById(rootView, id);
      if (termCondition == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      return new FragmentLogoutProfileBinding((ScrollView) rootView, appbarProfile,
          collapsingToolbarProfile, disclaimer, infoPrivacy, termCondition, toolbarProfile);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
