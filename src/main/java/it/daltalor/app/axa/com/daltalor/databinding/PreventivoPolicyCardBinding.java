/*
 * Binds the children of the preventivo_policy_card layout to typed public fields. Both inflate
 * methods inflate the layout and finish in bind, which can also be given an existing view. bind
 * looks up eleven children by id in a fixed order and casts the root itself to fill the twelfth
 * field, root. Any missing child makes bind throw instead of returning a partly filled holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Instances come only from bind because the constructor is private. All fields are final, so the
 * references are fixed once the holder exists.
 */
public final class PreventivoPolicyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout coverageBox;

  @NonNull
  public final TextView fieldCopertura;

  @NonNull
  public final TextView fieldPremio;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelPremio;

  @NonNull
  public final TextView labelPremios;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout premioContainer;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so root and
   * getRoot() always return the same instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tagScadenza;

  /**
   * Receives root and rootView as separate arguments even though bind passes the same view for
   * both.
   */
  private PreventivoPolicyCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout coverageBox, @NonNull TextView fieldCopertura,
      @NonNull TextView fieldPremio, @NonNull ImageView imageView3, @NonNull TextView label,
      @NonNull TextView labelPremio, @NonNull TextView labelPremios,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout premioContainer,
      @NonNull ConstraintLayout root, @NonNull TextView tagScadenza) {
    this.rootView = rootView;
    this.amount = amount;
    this.coverageBox = coverageBox;
    this.fieldCopertura = fieldCopertura;
    this.fieldPremio = fieldPremio;
    this.imageView3 = imageView3;
    this.label = label;
    this.labelPremio = labelPremio;
    this.labelPremios = labelPremios;
    this.linearLayout = linearLayout;
    this.premioContainer = premioContainer;
    this.root = root;
    this.tagScadenza = tagScadenza;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventivoPolicyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventivoPolicyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching, if
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.preventivo_policy_card, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and the eleven looked-up children must exist with the
   * types declared here.
   */
  @NonNull
  public static PreventivoPolicyCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.coverage_box;
      LinearLayout coverageBox = ViewBindings.findChildViewById(rootView, id);
      if (coverageBox == null) {
        break missingId;
      }

      id = R.id.field_copertura;
      TextView fieldCopertura = ViewBindings.findChildViewById(rootView, id);
      if (fieldCopertura == null) {
        break missingId;
      }

      id = R.id.field_premio;
      TextView fieldPremio = ViewBindings.findChildViewById(rootView, id);
      if (fieldPremio == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // The generic lookup is cast to ImageView on assignment, so a view with this id but another
      // type throws ClassCastException before the null check.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_premio;
      TextView labelPremio = ViewBindings.findChildViewById(rootView, id);
      if (labelPremio == null) {
        break missingId;
      }

      id = R.id.label_premios;
      TextView labelPremios = ViewBindings.findChildViewById(rootView, id);
      if (labelPremios == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.premio_container;
      LinearLayout premioContainer = ViewBindings.findChildViewById(rootView, id);
      if (premioContainer == null) {
        break missingId;
      }

      // Sits between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // before tag_scadenza is checked. A missing tag_scadenza is reported only when this cast
      // succeeds.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tag_scadenza;
      TextView tagScadenza = ViewBindings.findChildViewById(rootView, id);
      if (tagScadenza == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object that was already stored in
      // root.
      return new PreventivoPolicyCardBinding((ConstraintLayout) rootView, amount, coverageBox,
          fieldCopertura, fieldPremio, imageView3, label, labelPremio, labelPremios, linearLayout,
          premioContainer, root, tagScadenza);
    }
    // id still holds the last id tried, and getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
