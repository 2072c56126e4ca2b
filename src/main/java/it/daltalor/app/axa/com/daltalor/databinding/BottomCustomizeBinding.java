/*
 * Binds the bottom_customize layout, a ConstraintLayout holding the annulla and salva AXAButtons,
 * to typed fields. inflate creates the tree and passes the root to bind. bind finds each button by
 * id and throws with the first missing id's name; the bottom field is filled with the root itself,
 * not looked up.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class BottomCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AXAButton annulla;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AXAButton salva;

  private BottomCustomizeBinding(@NonNull ConstraintLayout rootView, @NonNull AXAButton annulla,
      @NonNull ConstraintLayout bottom, @NonNull AXAButton salva) {
    this.rootView = rootView;
    this.annulla = annulla;
    this.bottom = bottom;
    this.salva = salva;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCustomizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if annulla exists but salva does not, id moves from R.id.annulla to R.id.salva
    // before the null check, so the message names salva.
    missingId: {
      id = R.id.annulla;
      AXAButton annulla = ViewBindings.findChildViewById(rootView, id);
      if (annulla == null) {
        break missingId;
      }

      ConstraintLayout bottom = (ConstraintLayout) rootView;

      id = R.id.salva;
      AXAButton salva = ViewBindings.findChildViewById(rootView, id);
      if (salva == null) {
        break missingId;
      }

      // bottom and the first argument are the same ConstraintLayout, so a root of any other type
      // has already failed with ClassCastException at the cast of bottom.
      return new BottomCustomizeBinding((ConstraintLayout) rootView, annulla, bottom, salva);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
