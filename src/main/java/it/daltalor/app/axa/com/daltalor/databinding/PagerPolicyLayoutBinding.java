/*
 * Gives typed access to the views of pager_policy_layout: a unit text, a top-cropped background
 * image, an icon and a switch. The layout's root is a RelativeLayout, which bind casts after
 * finding all four children. The inflate overloads and bind follow the same path as the other
 * bindings here. They inflate without attaching, optionally add the view to the parent, then
 * resolve children by id, throwing a NullPointerException with the resource name of the first
 * missing one.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class PagerPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountUnit;

  @NonNull
  public final TopCropImageView bgCardRecycle;

  @NonNull
  public final ImageView iconCardRecycle;

  @NonNull
  public final Switch toggleLordoNetto;

  /**
   * Private, so instances come only from bind, with each of the four views already checked for
   * null.
   */
  private PagerPolicyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountUnit, @NonNull TopCropImageView bgCardRecycle,
      @NonNull ImageView iconCardRecycle, @NonNull Switch toggleLordoNetto) {
    this.rootView = rootView;
    this.amountUnit = amountUnit;
    this.bgCardRecycle = bgCardRecycle;
    this.iconCardRecycle = iconCardRecycle;
    this.toggleLordoNetto = toggleLordoNetto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the RelativeLayout root that bind casts. Passing parent
    // lets the inflater build layout params for it, and addView below attaches it when asked, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.pager_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerPolicyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in order amountUnit, bgCardRecycle, iconCardRecycle, toggle_lordo_netto. If
    // bgCardRecycle is missing, id equals R.id.bgCardRecycle at the break and the last two are not
    // searched.
    missingId: {
      id = R.id.amountUnit;
      TextView amountUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountUnit == null) {
        break missingId;
      }

      id = R.id.bgCardRecycle;
      TopCropImageView bgCardRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bgCardRecycle == null) {
        break missingId;
      }

      id = R.id.iconCardRecycle;
      ImageView iconCardRecycle = ViewBindings.findChildViewById(rootView, id);
      if (iconCardRecycle == null) {
        break missingId;
      }

      id = R.id.toggle_lordo_netto;
      Switch toggleLordoNetto = ViewBindings.findChildViewById(rootView, id);
      if (toggleLordoNetto == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; a different root raises
      // ClassCastException here.
      return new PagerPolicyLayoutBinding((RelativeLayout) rootView, amountUnit, bgCardRecycle,
          iconCardRecycle, toggleLordoNetto);
    }
    // Reached only through a break; getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
