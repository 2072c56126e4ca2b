/*
 * Binds the clippy_bot_prompt layout to a ConstraintLayout root and seven children, two of them of
 * the button class from the project's widget package. The inflate overloads inflate the layout
 * detached, attach it only when asked, and pass the root to bind. bind checks each id in order and
 * throws naming the first that is absent, so a returned instance has every field set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyBotPromptBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, so it must be present in the hierarchy like the
   * visible children.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AXAButton cta;

  @NonNull
  public final AXAButton ctaNo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelContanier;

  @NonNull
  public final TextView subTitle;

  /**
   * Private, so bind is the only caller and all arguments have been found.
   */
  private ClippyBotPromptBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull AXAButton cta, @NonNull AXAButton ctaNo, @NonNull ImageView imageView,
      @NonNull TextView label, @NonNull LinearLayout labelContanier, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.cta = cta;
    this.ctaNo = ctaNo;
    this.imageView = imageView;
    this.label = label;
    this.labelContanier = labelContanier;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyBotPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyBotPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of the parent, which bind
    // needs. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.clippy_bot_prompt, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyBotPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks here and lands on the error path below, with id left at the view
    // that was not found.
    missingId: {
      id = R.id.barrier2;
      // Only views under rootView are searched. The cast to each declared type throws
      // ClassCastException if the found view is of another class.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cta;
      AXAButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.ctaNo;
      AXAButton ctaNo = ViewBindings.findChildViewById(rootView, id);
      if (ctaNo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelContanier;
      LinearLayout labelContanier = ViewBindings.findChildViewById(rootView, id);
      if (labelContanier == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all seven lookups succeed.
      return new ClippyBotPromptBinding((ConstraintLayout) rootView, barrier2, cta, ctaNo,
          imageView, label, labelContanier, subTitle);
    }
    // Example: if labelContanier is absent, the first five lookups pass, id is
    // R.id.labelContanier, and subTitle is never searched. The message shows that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
