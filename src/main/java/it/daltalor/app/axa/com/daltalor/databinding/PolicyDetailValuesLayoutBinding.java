/*
 * Binds the policy_detail_values_layout, a LinearLayout root with the LinearLayout
 * elementContainer and the TextViews thirdsName and title. inflate builds the views and then
 * delegates to bind. bind checks the three ids in order and builds the binding only when all are
 * found, and otherwise throws with the first id it could not find.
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

public final class PolicyDetailValuesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout elementContainer;

  @NonNull
  public final TextView thirdsName;

  @NonNull
  public final TextView title;

  private PolicyDetailValuesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout elementContainer, @NonNull TextView thirdsName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.elementContainer = elementContainer;
    this.thirdsName = thirdsName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailValuesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailValuesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, if given, only supplies layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.policy_detail_values_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailValuesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.elementContainer;
      LinearLayout elementContainer = ViewBindings.findChildViewById(rootView, id);
      if (elementContainer == null) {
        break missingId;
      }

      // Reached only if elementContainer was found; ids are checked strictly in this order.
      id = R.id.thirdsName;
      TextView thirdsName = ViewBindings.findChildViewById(rootView, id);
      if (thirdsName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException.
      return new PolicyDetailValuesLayoutBinding((LinearLayout) rootView, elementContainer,
          thirdsName, title);
    }
    // For example, with both thirdsName and title absent, the message names only thirdsName,
    // because lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
