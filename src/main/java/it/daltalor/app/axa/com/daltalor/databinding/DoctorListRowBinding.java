/*
 * Binds a doctor_list_row tree, made of a LinearLayout root (also exposed as container) holding
 * the fullname and specialists text views. bind checks both children and throws a
 * NullPointerException naming the first one missing. inflate creates the tree and hands it to
 * bind.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class DoctorListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView specialists;

  private DoctorListRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView fullname, @NonNull TextView specialists) {
    this.rootView = rootView;
    this.container = container;
    this.fullname = fullname;
    this.specialists = specialists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand; with attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.doctor_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorListRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The container is the root itself; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.specialists;
      TextView specialists = ViewBindings.findChildViewById(rootView, id);
      if (specialists == null) {
        break missingId;
      }

      return new DoctorListRowBinding((LinearLayout) rootView, container, fullname, specialists);
    }
    // id holds R.id.specialists when fullname was found but specialists was not, and holds
    // R.id.fullname when fullname is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
