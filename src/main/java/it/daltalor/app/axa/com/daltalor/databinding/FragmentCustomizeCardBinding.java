/*
 * Binds the R.layout.fragment_customize_card layout, whose root is a ConstraintLayout, to four
 * typed children: carimage, linearLayout5, name and select. inflate hands the new root to bind.
 * bind finds each child by id below the root and builds the binding only when all four exist;
 * otherwise it throws NullPointerException with the missing id's resource name.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentCustomizeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carimage;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  private FragmentCustomizeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carimage, @NonNull LinearLayout linearLayout5, @NonNull TextView name,
      @NonNull CheckBox select) {
    this.rootView = rootView;
    this.carimage = carimage;
    this.linearLayout5 = linearLayout5;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_customize_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order carimage, linearLayout5, name, select. If both name and select are
    // missing, the message names only name, because the first break ends the search.
    missingId: {
      id = R.id.carimage;
      ImageView carimage = ViewBindings.findChildViewById(rootView, id);
      if (carimage == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once every child was found.
      return new FragmentCustomizeCardBinding((ConstraintLayout) rootView, carimage, linearLayout5,
          name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
