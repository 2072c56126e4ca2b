/*
 * Gives typed access to the five TextViews of the fragment_warranty_detail_maximal_box layout,
 * whose root must be a WarrantyDetailMaximalBoxView. Both inflate methods end in bind, and bind
 * can also be called on a tree that is already inflated. bind resolves every child by id in a
 * fixed order and either returns a holder with all five views or throws, so no field is ever null.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.policiesdetails.WarrantyDetailMaximalBoxView;

public final class FragmentWarrantyDetailMaximalBoxBinding implements ViewBinding {
  @NonNull
  private final WarrantyDetailMaximalBoxView rootView;

  @NonNull
  public final TextView maximalLabel;

  @NonNull
  public final TextView maximalValue;

  @NonNull
  public final TextView residualLabel;

  @NonNull
  public final TextView residualValue;

  @NonNull
  public final TextView title;

  private FragmentWarrantyDetailMaximalBoxBinding(@NonNull WarrantyDetailMaximalBoxView rootView,
      @NonNull TextView maximalLabel, @NonNull TextView maximalValue,
      @NonNull TextView residualLabel, @NonNull TextView residualValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.maximalLabel = maximalLabel;
    this.maximalValue = maximalValue;
    this.residualLabel = residualLabel;
    this.residualValue = residualValue;
    this.title = title;
  }

  @Override
  @NonNull
  public WarrantyDetailMaximalBoxView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyDetailMaximalBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyDetailMaximalBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params suited to it. Attaching is
    // done by hand below so the returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_warranty_detail_maximal_box, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyDetailMaximalBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // with maximalLabel found but maximalValue absent, the message names maximalValue and the
    // later ids are never searched.
    missingId: {
      id = R.id.maximalLabel;
      TextView maximalLabel = ViewBindings.findChildViewById(rootView, id);
      if (maximalLabel == null) {
        break missingId;
      }

      id = R.id.maximalValue;
      TextView maximalValue = ViewBindings.findChildViewById(rootView, id);
      if (maximalValue == null) {
        break missingId;
      }

      id = R.id.residualLabel;
      TextView residualLabel = ViewBindings.findChildViewById(rootView, id);
      if (residualLabel == null) {
        break missingId;
      }

      id = R.id.residualValue;
      TextView residualValue = ViewBindings.findChildViewById(rootView, id);
      if (residualValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, and only after all five
      // lookups succeed.
      return new FragmentWarrantyDetailMaximalBoxBinding((WarrantyDetailMaximalBoxView) rootView,
          maximalLabel, maximalValue, residualLabel, residualValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
