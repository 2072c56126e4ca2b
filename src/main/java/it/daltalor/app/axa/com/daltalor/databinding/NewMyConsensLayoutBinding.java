/*
 * Holds the views of new_my_consens_layout, a ConstraintLayout root with fifteen required
 * children, as typed final fields. inflate creates the tree and hands it to bind, and bind can
 * also be called on a tree created elsewhere. bind looks up each child in field order and breaks
 * out at the first absent one, reporting it by resource name in a NullPointerException. If all are
 * found, it builds the binding through the private constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class NewMyConsensLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout; bind casts the root to that type, so the layout's
   * root must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout badge;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a View found by id, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final LinearLayout consensContainer;

  @NonNull
  public final LinearLayout consensToggle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout noRadio;

  @NonNull
  public final View separatorBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final RelativeLayout yesRadio;

  /**
   * Private, so instances exist only after bind has checked every view.
   */
  private NewMyConsensLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout badge,
      @NonNull ImageView badgeImage, @NonNull TextView badgeText, @NonNull Barrier barrierLabel,
      @NonNull LinearLayout consensContainer, @NonNull LinearLayout consensToggle,
      @NonNull ImageView image, @NonNull RelativeLayout noRadio, @NonNull View separatorBar,
      @NonNull TextView subtitle, @NonNull TextView text, @NonNull TextView title,
      @NonNull LinearLayout warning, @NonNull ImageView warningImage,
      @NonNull RelativeLayout yesRadio) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.barrierLabel = barrierLabel;
    this.consensContainer = consensContainer;
    this.consensToggle = consensToggle;
    this.image = image;
    this.noRadio = noRadio;
    this.separatorBar = separatorBar;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
    this.warning = warning;
    this.warningImage = warningImage;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMyConsensLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMyConsensLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than parent;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.new_my_consens_layout, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMyConsensLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // id keeps the last attempted lookup when a break leaves this block, and the code after the
    // block uses it to build the message.
    missingId: {
      id = R.id.badge;
      LinearLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.barrierLabel;
      Barrier barrierLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabel == null) {
        break missingId;
      }

      id = R.id.consensContainer;
      LinearLayout consensContainer = ViewBindings.findChildViewById(rootView, id);
      if (consensContainer == null) {
        break missingId;
      }

      id = R.id.consensToggle;
      LinearLayout consensToggle = ViewBindings.findChildViewById(rootView, id);
      if (consensToggle == null) {
        break missingId;
      }

      // Generic ids such as image, text and title are matched only among rootView's descendants,
      // so views with the same ids elsewhere in the window are never picked up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noRadio;
      // The declared type is enforced by a cast, so a different view class under noRadio throws
      // ClassCastException rather than reaching the missing-id path.
      RelativeLayout noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.separatorBar;
      View separatorBar = ViewBindings.findChildViewById(rootView, id);
      if (separatorBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warningImage;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // Last lookup: if yesRadio alone is missing, the message names yesRadio, after all fourteen
      // earlier lookups have already succeeded.
      id = R.id.yesRadio;
      RelativeLayout yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      // Argument order must match the constructor; several parameters share a type, so a mix-up
      // would compile without error.
      return new NewMyConsensLayoutBinding((ConstraintLayout) rootView, badge, badgeImage,
          badgeText, barrierLabel, consensContainer, consensToggle, image, noRadio, separatorBar,
          subtitle, text, title, warning, warningImage, yesRadio);
    }
    // Converts the numeric id into its package:type/entry name so that the message points to the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
