/*
 * Binds the children of the preventivo_policy_empty_card layout to typed public fields, with a
 * CardView as root. The inflate methods inflate the layout and pass the result to bind. bind casts
 * the root to fill cardContainer and then looks up five children by id. It returns a holder only
 * if all of them exist and otherwise throws with the missing id's name.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PreventivoPolicyEmptyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts rootView into this field, so cardContainer and getRoot()
   * refer to one view.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView descriptionDetail;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeTitleLabel;

  private PreventivoPolicyEmptyCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardContainer, @NonNull TextView descriptionDetail,
      @NonNull ImageView imgType, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView typeTitleLabel) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.descriptionDetail = descriptionDetail;
    this.imgType = imgType;
    this.subtitle = subtitle;
    this.title = title;
    this.typeTitleLabel = typeTitleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventivoPolicyEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventivoPolicyEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.preventivo_policy_empty_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView; otherwise the first statement in the block throws
   * ClassCastException.
   */
  @NonNull
  public static PreventivoPolicyEmptyCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type fails before any child is checked.
      CardView cardContainer = (CardView) rootView;

      id = R.id.descriptionDetail;
      TextView descriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetail == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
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

      id = R.id.typeTitleLabel;
      TextView typeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleLabel == null) {
        break missingId;
      }

      // Casts rootView again; this is the same object already held by cardContainer.
      return new PreventivoPolicyEmptyCardBinding((CardView) rootView, cardContainer,
          descriptionDetail, imgType, subtitle, title, typeTitleLabel);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
