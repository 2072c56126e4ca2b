/*
 * Ties the claimcard layout to a typed object that holds its card root and thirteen child views.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks each child up by id in a fixed order. It either
 * returns an instance with every field filled or throws on the first id it cannot find, so a
 * returned instance never holds a null view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClaimcardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout detailsBackground;

  @NonNull
  public final ConstraintLayout dettaglio;

  @NonNull
  public final TextView dettaglioSinistro;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ConstraintLayout stato;

  @NonNull
  public final ImageView statusimage;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private so that instances come only from bind, which has already checked every view before
   * calling it.
   */
  private ClaimcardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout detailsBackground,
      @NonNull ConstraintLayout dettaglio, @NonNull TextView dettaglioSinistro,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout1,
      @NonNull TextView label5, @NonNull TextView name, @NonNull ConstraintLayout nameContainer,
      @NonNull ConstraintLayout stato, @NonNull ImageView statusimage, @NonNull TextView step,
      @NonNull TextView title, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.detailsBackground = detailsBackground;
    this.dettaglio = dettaglio;
    this.dettaglioSinistro = dettaglioSinistro;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.label5 = label5;
    this.name = name;
    this.nameContainer = nameContainer;
    this.stato = stato;
    this.statusimage = statusimage;
    this.step = step;
    this.title = title;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, because
    // LayoutInflater would then return the parent instead of the layout's own root, and bind needs
    // the root. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.claimcard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor call and
    // falls through to the error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.details_background;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id.
      ConstraintLayout detailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailsBackground == null) {
        break missingId;
      }

      id = R.id.dettaglio;
      ConstraintLayout dettaglio = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio == null) {
        break missingId;
      }

      id = R.id.dettaglio_sinistro;
      TextView dettaglioSinistro = ViewBindings.findChildViewById(rootView, id);
      if (dettaglioSinistro == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.stato;
      ConstraintLayout stato = ViewBindings.findChildViewById(rootView, id);
      if (stato == null) {
        break missingId;
      }

      id = R.id.statusimage;
      ImageView statusimage = ViewBindings.findChildViewById(rootView, id);
      if (statusimage == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. If it is not, a ClassCastException is
      // thrown here, and only after all thirteen lookups have passed.
      return new ClaimcardBinding((CardView) rootView, detailsBackground, dettaglio,
          dettaglioSinistro, frameLayout, frameLayout1, label5, name, nameContainer, stato,
          statusimage, step, title, typeImage);
    }
    // Example: if the layout has no view with id stato, the first eight lookups succeed and the
    // ninth returns null and breaks. id is then R.id.stato, so the message names that resource,
    // and statusimage, step, title and typeImage are never looked up. getResourceName gives the
    // qualified package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
