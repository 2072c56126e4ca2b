/*
 * Gives typed access to the six child views of the movements_value_element layout: four text
 * views, an image view and a plain View under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind fetches each child by ID in the order the fields are declared and fails
 * fast on the first one missing. The object keeps nothing beyond these final references.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class MovementsValueElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invDate;

  @NonNull
  public final TextView invDescription;

  @NonNull
  public final ImageView invIcon;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View invSeparator;

  @NonNull
  public final TextView invStatus;

  @NonNull
  public final TextView invTot;

  private MovementsValueElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invDate, @NonNull TextView invDescription, @NonNull ImageView invIcon,
      @NonNull View invSeparator, @NonNull TextView invStatus, @NonNull TextView invTot) {
    this.rootView = rootView;
    this.invDate = invDate;
    this.invDescription = invDescription;
    this.invIcon = invIcon;
    this.invSeparator = invSeparator;
    this.invStatus = invStatus;
    this.invTot = invTot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementsValueElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementsValueElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.movements_value_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementsValueElementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing child can be reported below.
    int id;
    // Each of the six lookups sets id first, and a null result breaks to the code after the block.
    // For example, a layout without invSeparator yields the message for invSeparator, even if
    // invStatus and invTot are also absent.
    missingId: {
      id = R.id.invDate;
      TextView invDate = ViewBindings.findChildViewById(rootView, id);
      if (invDate == null) {
        break missingId;
      }

      id = R.id.invDescription;
      TextView invDescription = ViewBindings.findChildViewById(rootView, id);
      if (invDescription == null) {
        break missingId;
      }

      id = R.id.invIcon;
      ImageView invIcon = ViewBindings.findChildViewById(rootView, id);
      if (invIcon == null) {
        break missingId;
      }

      id = R.id.invSeparator;
      // Looked up as a generic View, so a view of any type carrying this ID passes the check.
      View invSeparator = ViewBindings.findChildViewById(rootView, id);
      if (invSeparator == null) {
        break missingId;
      }

      id = R.id.invStatus;
      TextView invStatus = ViewBindings.findChildViewById(rootView, id);
      if (invStatus == null) {
        break missingId;
      }

      id = R.id.invTot;
      TextView invTot = ViewBindings.findChildViewById(rootView, id);
      if (invTot == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is not covered by the lookups above and throws
      // ClassCastException for any other root type.
      return new MovementsValueElementBinding((ConstraintLayout) rootView, invDate, invDescription,
          invIcon, invSeparator, invStatus, invTot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
