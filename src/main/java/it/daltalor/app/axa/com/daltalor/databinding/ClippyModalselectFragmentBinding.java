/*
 * Binds the clippy_modalselect_fragment layout, whose root is a RelativeLayout. Its eight required
 * children are an AppBarLayout, a Toolbar, a CoordinatorLayout, a NestedScrollView, a RadioGroup,
 * an AXAButton and two LinearLayout containers. The views are found once in bind and held in final
 * public fields, so code using the binding reaches them directly. Both inflate overloads end in
 * bind, which builds the object only when all eight children exist and otherwise throws.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyModalselectFragmentBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot can return that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup answers;

  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final AppBarLayout appbarClippy;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final LinearLayout confermaContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbarClippy;

  /**
   * Only bind calls this, and only after all eight lookups succeed, so every field is non-null.
   */
  private ClippyModalselectFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup answers, @NonNull LinearLayout answersContainer,
      @NonNull AppBarLayout appbarClippy, @NonNull AXAButton btnConferma,
      @NonNull LinearLayout confermaContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbarClippy) {
    this.rootView = rootView;
    this.answers = answers;
    this.answersContainer = answersContainer;
    this.appbarClippy = appbarClippy;
    this.btnConferma = btnConferma;
    this.confermaContainer = confermaContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.toolbarClippy = toolbarClippy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalselectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; addView does, only when attachToParent is true,
   * and then parent must not be null.
   */
  @NonNull
  public static ClippyModalselectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modalselect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalselectFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run answers, answersContainer, appbar_clippy, btnConferma, confermaContainer,
    // coordinatorLayout, scrollView, toolbar_clippy, with id set before each. For example, a
    // layout missing both scrollView and toolbar_clippy reports scrollView.
    missingId: {
      id = R.id.answers;
      RadioGroup answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.answersContainer;
      LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.appbar_clippy;
      AppBarLayout appbarClippy = ViewBindings.findChildViewById(rootView, id);
      if (appbarClippy == null) {
        break missingId;
      }

      id = R.id.btnConferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.confermaContainer;
      LinearLayout confermaContainer = ViewBindings.findChildViewById(rootView, id);
      if (confermaContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_clippy;
      Toolbar toolbarClippy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClippy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ClippyModalselectFragmentBinding((RelativeLayout) rootView, answers,
          answersContainer, appbarClippy, btnConferma, confermaContainer, coordinatorLayout,
          scrollView, toolbarClippy);
    }
    // Only reached through a break; the NullPointerException carries the full resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
