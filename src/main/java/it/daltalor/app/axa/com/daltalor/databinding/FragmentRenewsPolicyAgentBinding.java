/*
 * Binds the agent layout, a LinearLayout root with one required button, agentButton. It follows
 * the same route as the other bindings: inflate without attaching, optionally add the root to the
 * parent, then bind. bind throws a NullPointerException naming agentButton's id when that button
 * is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentRenewsPolicyAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton agentButton;

  private FragmentRenewsPolicyAgentBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton agentButton) {
    this.rootView = rootView;
    this.agentButton = agentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewsPolicyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewsPolicyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is passed to bind. Passing
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_renews_policy_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewsPolicyAgentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agentButton;
      AXAButton agentButton = ViewBindings.findChildViewById(rootView, id);
      if (agentButton == null) {
        break missingId;
      }

      // Reached only after agentButton was found. The cast requires the root to be a LinearLayout.
      return new FragmentRenewsPolicyAgentBinding((LinearLayout) rootView, agentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
