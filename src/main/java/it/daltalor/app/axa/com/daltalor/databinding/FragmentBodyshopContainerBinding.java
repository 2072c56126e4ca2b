/*
 * Binds the fragment_bodyshop_container layout: a RelativeLayout root around a FrameLayoutInsets
 * child. bind looks up that single child and throws, naming its id, if it is absent. The root
 * field and getRoot refer to the same RelativeLayout.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.common.FrameLayoutInsets;

public final class FragmentBodyshopContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayoutInsets fragBookingcontainer;

  @NonNull
  public final RelativeLayout root;

  private FragmentBodyshopContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayoutInsets fragBookingcontainer, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.fragBookingcontainer = fragBookingcontainer;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyshopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it is used for addView.
   */
  @NonNull
  public static FragmentBodyshopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bodyshop_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyshopContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child that is looked up; a break here is the only way to reach the
      // exception.
      id = R.id.fragBookingcontainer;
      FrameLayoutInsets fragBookingcontainer = ViewBindings.findChildViewById(rootView, id);
      if (fragBookingcontainer == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, so it can never be missing. A root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentBodyshopContainerBinding((RelativeLayout) rootView, fragBookingcontainer,
          root);
    }
    // id can only be R.id.fragBookingcontainer at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
