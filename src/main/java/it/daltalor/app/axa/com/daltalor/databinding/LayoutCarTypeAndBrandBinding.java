/*
 * Wraps one inflated layout_car_type_and_brand view tree and exposes its description text, type
 * image and label as typed fields. Both inflate overloads lead into bind, which looks up each
 * child by id under the root and builds the binding only when all three are found. Callers then
 * read the fields and use getRoot to place the tree. The object holds no state beyond these final
 * references.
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

public final class LayoutCarTypeAndBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView label;

  private LayoutCarTypeAndBrandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageType, @NonNull TextView label) {
    this.rootView = rootView;
    this.description = description;
    this.imageType = imageType;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarTypeAndBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarTypeAndBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which is what bind needs.
    // Parent still supplies the layout params. The next line does the attaching by hand, so it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_type_and_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarTypeAndBrandBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this block to the exception below. If description is found
    // but imageType is not, id still holds R.id.imageType and the message names that view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutCarTypeAndBrandBinding((LinearLayout) rootView, description, imageType,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
