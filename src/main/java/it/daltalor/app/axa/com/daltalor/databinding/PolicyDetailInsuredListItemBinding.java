/*
 * Binds the policy_detail_insured_list_item layout, a LinearLayout root holding a single TextView
 * assicurato. It can be created through inflate or through bind, and it can be used only if that
 * text view is present.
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

public final class PolicyDetailInsuredListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assicurato;

  private PolicyDetailInsuredListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assicurato) {
    this.rootView = rootView;
    this.assicurato = assicurato;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailInsuredListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailInsuredListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and addView below does the attaching.
    // A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.policy_detail_insured_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailInsuredListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.assicurato;
      TextView assicurato = ViewBindings.findChildViewById(rootView, id);
      if (assicurato == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PolicyDetailInsuredListItemBinding((LinearLayout) rootView, assicurato);
    }
    // assicurato is the only lookup, so any exception from here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
