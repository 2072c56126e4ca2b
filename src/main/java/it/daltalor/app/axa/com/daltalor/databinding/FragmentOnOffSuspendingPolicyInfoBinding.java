/*
 * Binds the view tree of R.layout.fragment_on_off_suspending_policy_info and gives callers typed,
 * non-null references to its required views through public final fields. Both inflate overloads
 * end in bind, which looks up each id under the root in a fixed order. The instance is built only
 * when every view is found, and a missing one throws with its resource name. Every field except
 * rootView comes from a child lookup.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyBoxElement;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * ViewBinding class providing direct references to views defined in
 * fragment_on_off_suspending_policy_info.xml.
 */
public final class FragmentOnOffSuspendingPolicyInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the received view to ConstraintLayout only when
   * constructing, after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AXAButton closeButton;

  @NonNull
  public final LinearLayout closeButtonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout defaultButtonsContainer;

  @NonNull
  public final TextView destinationTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AXAButton doNotShowAgain;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final AXAButton next;

  @NonNull
  public final TextView onoffTitle;

  @NonNull
  public final LinearLayout policyBoxContainer;

  /**
   * Typed as an app-specific view class. bind's generic lookup casts to it, so the element with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final PolicyBoxElement policyBoxElement;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yourInfoTitle;

  /**
   * Only bind calls this, after each argument has passed its null check. The parameter order must
   * stay aligned with the argument list in bind's return statement.
   */
  private FragmentOnOffSuspendingPolicyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomContainer, @NonNull AXAButton closeButton,
      @NonNull LinearLayout closeButtonsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout defaultButtonsContainer, @NonNull TextView destinationTitle,
      @NonNull View divider, @NonNull AXAButton doNotShowAgain, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout list, @NonNull RelativeLayout loader, @NonNull AXAButton next,
      @NonNull TextView onoffTitle, @NonNull LinearLayout policyBoxContainer,
      @NonNull PolicyBoxElement policyBoxElement, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView yourInfoTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.closeButtonsContainer = closeButtonsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.defaultButtonsContainer = defaultButtonsContainer;
    this.destinationTitle = destinationTitle;
    this.divider = divider;
    this.doNotShowAgain = doNotShowAgain;
    this.linearLayout = linearLayout;
    this.list = list;
    this.loader = loader;
    this.next = next;
    this.onoffTitle = onoffTitle;
    this.policyBoxContainer = policyBoxContainer;
    this.policyBoxElement = policyBoxElement;
    this.subtitle = subtitle;
    this.title = title;
    this.yourInfoTitle = yourInfoTitle;
  }

  /**
   * Returns the stored root with no lookup, so every call yields the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root detached.
   */
  @NonNull
  public static FragmentOnOffSuspendingPolicyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the layout's own root, which bind
   * expects, while the parent still supplies layout parameters. Attaching is a separate addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentOnOffSuspendingPolicyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_off_suspending_policy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with every view present except close_button, the lookups for appbar, backButton and
   * bottomContainer pass. id then becomes close_button, its lookup returns null, control leaves
   * the labeled block, and the exception names close_button's resource.
   */
  @NonNull
  public static FragmentOnOffSuspendingPolicyInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at any break it holds exactly the id that just
    // failed. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      AXAButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_buttons_container;
      LinearLayout closeButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.default_buttons_container;
      LinearLayout defaultButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonsContainer == null) {
        break missingId;
      }

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.do_not_show_again;
      AXAButton doNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgain == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.next;
      AXAButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.onoffTitle;
      TextView onoffTitle = ViewBindings.findChildViewById(rootView, id);
      if (onoffTitle == null) {
        break missingId;
      }

      id = R.id.policy_box_container;
      LinearLayout policyBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyBoxContainer == null) {
        break missingId;
      }

      id = R.id.policy_box_element;
      // Generic lookup cast: a view with this id of an unrelated class throws ClassCastException
      // rather than breaking out.
      PolicyBoxElement policyBoxElement = ViewBindings.findChildViewById(rootView, id);
      if (policyBoxElement == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.your_info_title;
      TextView yourInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourInfoTitle == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a ConstraintLayout therefore passes
      // every lookup and then fails with ClassCastException.
      return new FragmentOnOffSuspendingPolicyInfoBinding((ConstraintLayout) rootView, appbar,
          backButton, bottomContainer, closeButton, closeButtonsContainer, collapsingToolbar,
          defaultButtonsContainer, destinationTitle, divider, doNotShowAgain, linearLayout, list,
          loader, next, onoffTitle, policyBoxContainer, policyBoxElement, subtitle, title,
          yourInfoTitle);
    }
    // Only a break reaches here. getResourceName renders the failed id as a package:type/entry
    // name, and throws NotFoundException itself if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so the stack trace identifies the layout's
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
