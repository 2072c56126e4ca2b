/*
 * Binds the stepcard layout, whose root is a ClaimStepExpandableListElement that is also exposed
 * as expandableItems, so both fields refer to one view. Instances come either from the inflate
 * overloads, which inflate the layout and pass the result to bind, or from a direct bind call on
 * an existing view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.ClaimStepExpandableListElement;

public final class StepcardBinding implements ViewBinding {
  @NonNull
  private final ClaimStepExpandableListElement rootView;

  @NonNull
  public final ClaimStepExpandableListElement expandableItems;

  private StepcardBinding(@NonNull ClaimStepExpandableListElement rootView,
      @NonNull ClaimStepExpandableListElement expandableItems) {
    this.rootView = rootView;
    this.expandableItems = expandableItems;
  }

  @Override
  @NonNull
  public ClaimStepExpandableListElement getRoot() {
    return rootView;
  }

  @NonNull
  public static StepcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.stepcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepcardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the given view is not a ClaimStepExpandableListElement; no
    // child lookup is involved.
    ClaimStepExpandableListElement expandableItems = (ClaimStepExpandableListElement) rootView;

    return new StepcardBinding((ClaimStepExpandableListElement) rootView, expandableItems);
  }
}
