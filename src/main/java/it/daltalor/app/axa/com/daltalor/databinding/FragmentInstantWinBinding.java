/*
 * Gives typed access to the views of the fragment_instant_win layout, whose root is a
 * FrameLayoutInsets. The inflate methods inflate the layout and pass the root to bind, or callers
 * call bind on a root they already have. bind finds eleven child views by id in a set order and
 * returns a new instance only if all of them exist; the first one not found ends the search and
 * raises an exception naming its id. Every field is final and set once in the private constructor,
 * so the object mirrors a single view tree.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentInstantWinBinding implements ViewBinding {
  /**
   * Root view, reachable only through getRoot; bind casts the root to FrameLayoutInsets, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final FrameLayoutInsets rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so the lookup accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final RelativeLayout instantWinAnimation;

  /**
   * Two separate animation views are required; if either id is missing, bind fails.
   */
  @NonNull
  public final LottieAnimationView instantWinAnimationContent;

  @NonNull
  public final LottieAnimationView instantWinAnimationContent2;

  @NonNull
  public final AXAButton instantWinButtonPlay;

  @NonNull
  public final TextView instantWinExit;

  @NonNull
  public final TextView instantWinSubTitle;

  @NonNull
  public final TextView instantWinTerm;

  @NonNull
  public final TextView instantWinTitle;

  /**
   * Only bind calls this, after it has found each view, so no field is ever null.
   */
  private FragmentInstantWinBinding(@NonNull FrameLayoutInsets rootView,
      @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull RelativeLayout instantWinAnimation,
      @NonNull LottieAnimationView instantWinAnimationContent,
      @NonNull LottieAnimationView instantWinAnimationContent2,
      @NonNull AXAButton instantWinButtonPlay, @NonNull TextView instantWinExit,
      @NonNull TextView instantWinSubTitle, @NonNull TextView instantWinTerm,
      @NonNull TextView instantWinTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.instantWinAnimation = instantWinAnimation;
    this.instantWinAnimationContent = instantWinAnimationContent;
    this.instantWinAnimationContent2 = instantWinAnimationContent2;
    this.instantWinButtonPlay = instantWinButtonPlay;
    this.instantWinExit = instantWinExit;
    this.instantWinSubTitle = instantWinSubTitle;
    this.instantWinTerm = instantWinTerm;
    this.instantWinTitle = instantWinTitle;
  }

  @Override
  @NonNull
  public FrameLayoutInsets getRoot() {
    // Returns the root passed to bind, typed as FrameLayoutInsets.
    return rootView;
  }

  @NonNull
  public static FragmentInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching waits for the check below; when
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_instant_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException after every lookup has succeeded if rootView is not a
   * FrameLayoutInsets.
   */
  @NonNull
  public static FragmentInstantWinBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its resource id in id.
    int id;
    missingId: {
      id = R.id.close_button;
      // Lookups search the views below rootView; a view with the right id but a class other than
      // the declared type is not checked until it is used as that type.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider id is also used in the result layout, but each search is limited to this
      // rootView, so the two layouts do not clash.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.instantWinAnimation;
      RelativeLayout instantWinAnimation = ViewBindings.findChildViewById(rootView, id);
      if (instantWinAnimation == null) {
        break missingId;
      }

      id = R.id.instantWinAnimationContent;
      LottieAnimationView instantWinAnimationContent = ViewBindings.findChildViewById(rootView, id);
      if (instantWinAnimationContent == null) {
        break missingId;
      }

      id = R.id.instantWinAnimationContent2;
      LottieAnimationView instantWinAnimationContent2 = ViewBindings.findChildViewById(rootView, id);
      if (instantWinAnimationContent2 == null) {
        break missingId;
      }

      // Example: if all six earlier views exist but instantWinButtonPlay does not, the block exits
      // with id set to R.id.instantWinButtonPlay, and the later ids are never checked.
      id = R.id.instantWinButtonPlay;
      AXAButton instantWinButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (instantWinButtonPlay == null) {
        break missingId;
      }

      id = R.id.instantWinExit;
      TextView instantWinExit = ViewBindings.findChildViewById(rootView, id);
      if (instantWinExit == null) {
        break missingId;
      }

      id = R.id.instantWinSubTitle;
      TextView instantWinSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantWinSubTitle == null) {
        break missingId;
      }

      id = R.id.instantWinTerm;
      TextView instantWinTerm = ViewBindings.findChildViewById(rootView, id);
      if (instantWinTerm == null) {
        break missingId;
      }

      id = R.id.instantWinTitle;
      TextView instantWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantWinTitle == null) {
        break missingId;
      }

      return new FragmentInstantWinBinding((FrameLayoutInsets) rootView, closeButton, divider,
          fragmentProgressBarContent, instantWinAnimation, instantWinAnimationContent,
          instantWinAnimationContent2, instantWinButtonPlay, instantWinExit, instantWinSubTitle,
          instantWinTerm, instantWinTitle);
    }
    // The resource name replaces the bare integer in the message; only the first missing view
    // appears in it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
