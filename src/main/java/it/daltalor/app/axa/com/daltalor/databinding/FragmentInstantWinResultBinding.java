/*
 * Gives typed access to the views of the fragment_instant_win_result layout, whose root is a
 * ScrollView. inflate creates the view tree and hands its root to bind; bind can also be called on
 * an existing root. bind checks nine child ids in a set order, builds the object when all nine are
 * present, and otherwise throws with the name of the first id it could not find. The root and
 * children are held as final references, so each instance belongs to one inflated tree.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentInstantWinResultBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout resultAnimation;

  @NonNull
  public final LottieAnimationView resultAnimationContent;

  @NonNull
  public final LottieAnimationView resultAnimationContent2;

  @NonNull
  public final AXAButton resultButtonPlay;

  @NonNull
  public final TextView resultSubTitle;

  @NonNull
  public final TextView resultSubTitleExtended;

  @NonNull
  public final TextView resultTerm;

  @NonNull
  public final TextView resultTitle;

  /**
   * Private, so callers go through bind, which passes in only views it has found.
   */
  private FragmentInstantWinResultBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull RelativeLayout resultAnimation,
      @NonNull LottieAnimationView resultAnimationContent,
      @NonNull LottieAnimationView resultAnimationContent2, @NonNull AXAButton resultButtonPlay,
      @NonNull TextView resultSubTitle, @NonNull TextView resultSubTitleExtended,
      @NonNull TextView resultTerm, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.resultAnimation = resultAnimation;
    this.resultAnimationContent = resultAnimationContent;
    this.resultAnimationContent2 = resultAnimationContent2;
    this.resultButtonPlay = resultButtonPlay;
    this.resultSubTitle = resultSubTitle;
    this.resultSubTitleExtended = resultSubTitleExtended;
    this.resultTerm = resultTerm;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantWinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantWinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-based layout params without
    // attaching it; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_instant_win_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A rootView that is not a ScrollView fails with ClassCastException when the object is built,
   * after all nine lookups.
   */
  @NonNull
  public static FragmentInstantWinResultBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its resource id in id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.resultAnimation;
      RelativeLayout resultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimation == null) {
        break missingId;
      }

      id = R.id.resultAnimationContent;
      LottieAnimationView resultAnimationContent = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimationContent == null) {
        break missingId;
      }

      id = R.id.resultAnimationContent2;
      LottieAnimationView resultAnimationContent2 = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimationContent2 == null) {
        break missingId;
      }

      // If the four earlier views exist but resultButtonPlay does not, id is R.id.resultButtonPlay
      // when the block exits, and resultSubTitle and the ids after it are never checked.
      id = R.id.resultButtonPlay;
      AXAButton resultButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonPlay == null) {
        break missingId;
      }

      id = R.id.resultSubTitle;
      TextView resultSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultSubTitle == null) {
        break missingId;
      }

      id = R.id.resultSubTitleExtended;
      TextView resultSubTitleExtended = ViewBindings.findChildViewById(rootView, id);
      if (resultSubTitleExtended == null) {
        break missingId;
      }

      id = R.id.resultTerm;
      TextView resultTerm = ViewBindings.findChildViewById(rootView, id);
      if (resultTerm == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new FragmentInstantWinResultBinding((ScrollView) rootView, divider, resultAnimation,
          resultAnimationContent, resultAnimationContent2, resultButtonPlay, resultSubTitle,
          resultSubTitleExtended, resultTerm, resultTitle);
    }
    // Only the first missing id reaches the message, given as its full resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
