/*
 * Binds the no_policies_card layout, whose ConstraintLayout root must contain eight required
 * children, to typed final fields. inflate produces the tree and delegates to bind, which looks up
 * each child in turn. It either constructs the binding or throws a NullPointerException naming the
 * first child it could not find.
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
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class NoPoliciesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView description4;

  /**
   * Declared as ImageView, so the layout may use ImageView or any subclass under this id.
   */
  @NonNull
  public final ImageView emptyAnimation;

  @NonNull
  public final TextView footer;

  @NonNull
  public final AXAButton reloadbutton;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private NoPoliciesCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contact,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull TextView description4,
      @NonNull ImageView emptyAnimation, @NonNull TextView footer,
      @NonNull AXAButton reloadbutton) {
    this.rootView = rootView;
    this.contact = contact;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.emptyAnimation = emptyAnimation;
    this.footer = footer;
    this.reloadbutton = reloadbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPoliciesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPoliciesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the card's root view; attaching, if
    // requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_policies_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPoliciesCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // A break leaves id set to the view that was not found, which the code after this block
    // reports.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      // Resource ids use underscores, such as description_1, while the fields drop them. A missing
      // view is reported by its resource name ending in id/description_1, so search the layout XML
      // for the underscore form.
      id = R.id.description_1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description_3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.description_4;
      TextView description4 = ViewBindings.findChildViewById(rootView, id);
      if (description4 == null) {
        break missingId;
      }

      id = R.id.emptyAnimation;
      ImageView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.reloadbutton;
      // The view under reloadbutton must be this custom button class or a subclass, or the cast in
      // findChildViewById fails.
      AXAButton reloadbutton = ViewBindings.findChildViewById(rootView, id);
      if (reloadbutton == null) {
        break missingId;
      }

      // The rootView cast happens only here, after all eight lookups, so a root of the wrong class
      // surfaces as ClassCastException, not as a missing-view message.
      return new NoPoliciesCardBinding((ConstraintLayout) rootView, contact, description1,
          description2, description3, description4, emptyAnimation, footer, reloadbutton);
    }
    // getResourceName throws Resources.NotFoundException instead if id does not belong to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
