/*
 * Wraps a view tree whose root is a RelativeLayout and exposes six of its descendants as typed
 * final fields: the answers radio group, an app bar, a coordinator layout, a search text field
 * with its input layout, and a toolbar. Both inflate overloads lead into bind, which looks up
 * every required view by id and only then calls the private constructor, so a returned instance
 * never holds a null view. A layout lacking any of these ids makes bind throw instead of returning
 * a partial binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyModalselectsearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup answers;

  @NonNull
  public final AppBarLayout appbarClippy;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final ExtendedTextInputLayout searchLayout;

  @NonNull
  public final Toolbar toolbarClippy;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ClippyModalselectsearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup answers, @NonNull AppBarLayout appbarClippy,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText search,
      @NonNull ExtendedTextInputLayout searchLayout, @NonNull Toolbar toolbarClippy) {
    this.rootView = rootView;
    this.answers = answers;
    this.appbarClippy = appbarClippy;
    this.coordinatorLayout = coordinatorLayout;
    this.search = search;
    this.searchLayout = searchLayout;
    this.toolbarClippy = toolbarClippy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalselectsearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalselectsearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, while the parent still shapes the root's layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.clippy_modalselectsearch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalselectsearchFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.answers;
      // Searches the root's descendants for the id and yields null when none matches.
      RadioGroup answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.appbar_clippy;
      AppBarLayout appbarClippy = ViewBindings.findChildViewById(rootView, id);
      if (appbarClippy == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ExtendedTextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_clippy;
      Toolbar toolbarClippy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClippy == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ClippyModalselectsearchFragmentBinding((RelativeLayout) rootView, answers,
          appbarClippy, coordinatorLayout, search, searchLayout, toolbarClippy);
    }
    // Reached only by a break, so id holds the failing lookup: if answers and appbar_clippy are
    // found but coordinatorLayout is not, the message names coordinatorLayout and search is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
