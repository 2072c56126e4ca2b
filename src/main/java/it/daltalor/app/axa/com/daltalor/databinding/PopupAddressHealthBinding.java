/*
 * Binds the popup_address_health layout, a LinearLayout root with one RecyclerView, exposing the
 * list as rvHealthAddrList. inflate creates the tree and bind requires that child before building
 * the binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PopupAddressHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHealthAddrList;

  private PopupAddressHealthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHealthAddrList) {
    this.rootView = rootView;
    this.rvHealthAddrList = rvHealthAddrList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddressHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddressHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params. It is attached by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_address_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddressHealthBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rvHealthAddrList;
      // A RecyclerView is required. Any other view class under this id fails with
      // ClassCastException here, not with the missing-view error.
      RecyclerView rvHealthAddrList = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthAddrList == null) {
        break missingId;
      }

      return new PopupAddressHealthBinding((LinearLayout) rootView, rvHealthAddrList);
    }
    // The only id that can reach this point is rvHealthAddrList, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
