/*
 * Binds the fingerprint_dialog_insert layout under a ConstraintLayout root. inflate creates the
 * tree and passes it to bind, which locates by id the two buttons fgbuttondx and fgbuttonsx, an
 * image and a hint text, and stores them as public fields. bind either returns a fully populated
 * instance or throws, naming the first view it could not find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class FingerprintDialogInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fgbuttondx;

  @NonNull
  public final Button fgbuttonsx;

  @NonNull
  public final ImageView fingerimage;

  @NonNull
  public final TextView inserthint;

  private FingerprintDialogInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fgbuttondx, @NonNull Button fgbuttonsx, @NonNull ImageView fingerimage,
      @NonNull TextView inserthint) {
    this.rootView = rootView;
    this.fgbuttondx = fgbuttondx;
    this.fgbuttonsx = fgbuttonsx;
    this.fingerimage = fingerimage;
    this.inserthint = inserthint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false. attachToParent true adds it
    // to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fingerprint_dialog_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogInsertBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id".
    int id;
    // Lookups follow field order, with id set before each search, so the exception names the
    // earliest gap. If only inserthint is missing, the first three searches succeed and the
    // message names inserthint.
    missingId: {
      id = R.id.fgbuttondx;
      Button fgbuttondx = ViewBindings.findChildViewById(rootView, id);
      if (fgbuttondx == null) {
        break missingId;
      }

      id = R.id.fgbuttonsx;
      Button fgbuttonsx = ViewBindings.findChildViewById(rootView, id);
      if (fgbuttonsx == null) {
        break missingId;
      }

      id = R.id.fingerimage;
      ImageView fingerimage = ViewBindings.findChildViewById(rootView, id);
      if (fingerimage == null) {
        break missingId;
      }

      id = R.id.inserthint;
      TextView inserthint = ViewBindings.findChildViewById(rootView, id);
      if (inserthint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here.
      return new FingerprintDialogInsertBinding((ConstraintLayout) rootView, fgbuttondx, fgbuttonsx,
          fingerimage, inserthint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
