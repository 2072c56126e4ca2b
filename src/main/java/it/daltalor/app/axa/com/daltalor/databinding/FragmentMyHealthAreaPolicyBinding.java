/*
 * Binds the fragment_my_health_area_policy layout, whose top view is a MyHealthAreaPolicy, to six
 * typed child views: a divider, the policy name, agency and contracting texts, a year text and a
 * warranty list container. inflate creates and optionally attaches the layout, then delegates to
 * bind. bind resolves each id in turn and builds the binding only when all are found; otherwise it
 * throws naming the first missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.health.MyHealthAreaPolicy;

public final class FragmentMyHealthAreaPolicyBinding implements ViewBinding {
  /**
   * The root is the MyHealthAreaPolicy view itself, so getRoot returns a view of that class and
   * bind can be given one that is already inflated.
   */
  @NonNull
  private final MyHealthAreaPolicy rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView policyAgencyName;

  @NonNull
  public final TextView policyContracting;

  @NonNull
  public final TextView policyName;

  @NonNull
  public final LinearLayout warrantyList;

  @NonNull
  public final TextView yearKey;

  private FragmentMyHealthAreaPolicyBinding(@NonNull MyHealthAreaPolicy rootView,
      @NonNull FrameLayout divider, @NonNull TextView policyAgencyName,
      @NonNull TextView policyContracting, @NonNull TextView policyName,
      @NonNull LinearLayout warrantyList, @NonNull TextView yearKey) {
    this.rootView = rootView;
    this.divider = divider;
    this.policyAgencyName = policyAgencyName;
    this.policyContracting = policyContracting;
    this.policyName = policyName;
    this.warrantyList = warrantyList;
    this.yearKey = yearKey;
  }

  @Override
  @NonNull
  public MyHealthAreaPolicy getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthAreaPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthAreaPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that inflate returns the MyHealthAreaPolicy root rather than
    // the parent. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_health_area_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthAreaPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the throw after this block with id naming the failed lookup; the order here
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.divider;
      // Here the divider must be a FrameLayout; a plain View with this id fails with
      // ClassCastException.
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.policyAgencyName;
      TextView policyAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (policyAgencyName == null) {
        break missingId;
      }

      id = R.id.policyContracting;
      TextView policyContracting = ViewBindings.findChildViewById(rootView, id);
      if (policyContracting == null) {
        break missingId;
      }

      id = R.id.policyName;
      TextView policyName = ViewBindings.findChildViewById(rootView, id);
      if (policyName == null) {
        break missingId;
      }

      id = R.id.warrantyList;
      // warrantyList is bound as an empty LinearLayout reference; this class adds no children to
      // it.
      LinearLayout warrantyList = ViewBindings.findChildViewById(rootView, id);
      if (warrantyList == null) {
        break missingId;
      }

      id = R.id.yearKey;
      TextView yearKey = ViewBindings.findChildViewById(rootView, id);
      if (yearKey == null) {
        break missingId;
      }

      // The cast requires the passed view to be a MyHealthAreaPolicy; any other root throws
      // ClassCastException.
      return new FragmentMyHealthAreaPolicyBinding((MyHealthAreaPolicy) rootView, divider,
          policyAgencyName, policyContracting, policyName, warrantyList, yearKey);
    }
    // The message carries the resource name, for example ending in id/yearKey, rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
