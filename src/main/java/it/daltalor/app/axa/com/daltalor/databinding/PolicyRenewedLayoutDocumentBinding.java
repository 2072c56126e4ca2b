/*
 * Binds the views of the policy_renewed_layout_document resource, whose root is a LinearLayout, to
 * typed fields. The inflate overloads build the tree and pass it to bind. bind resolves three
 * children by id and hands them to the private constructor. policyRenewContainer and getRoot both
 * refer to the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PolicyRenewedLayoutDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionRenew;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout policyRenewContainer;

  @NonNull
  public final ImageView renewButton;

  private PolicyRenewedLayoutDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionRenew, @NonNull ImageView image,
      @NonNull LinearLayout policyRenewContainer, @NonNull ImageView renewButton) {
    this.rootView = rootView;
    this.descriptionRenew = descriptionRenew;
    this.image = image;
    this.policyRenewContainer = policyRenewContainer;
    this.renewButton = renewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyRenewedLayoutDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyRenewedLayoutDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.policy_renewed_layout_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyRenewedLayoutDocumentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run descriptionRenew, image, then renew_button, and the first one found missing is
      // the id named in the exception.
      id = R.id.descriptionRenew;
      TextView descriptionRenew = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRenew == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This reference is the root, not a child, so it needs no null check and does not affect
      // which id is reported.
      LinearLayout policyRenewContainer = (LinearLayout) rootView;

      id = R.id.renew_button;
      ImageView renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      return new PolicyRenewedLayoutDocumentBinding((LinearLayout) rootView, descriptionRenew,
          image, policyRenewContainer, renewButton);
    }
    // A missing child throws a NullPointerException carrying the full resource name, so no binding
    // with a null field is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
