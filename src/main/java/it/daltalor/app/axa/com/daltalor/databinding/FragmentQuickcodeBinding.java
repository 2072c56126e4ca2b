/*
 * Holds the views of the quick code screen layout, whose root is a ScrollView. The views are the
 * unlocktitle, titleSection, description, errormessage and forgetcode texts, a fingerprint
 * container with its image, a focusable container, and a PinEditText. inflate produces the tree
 * and passes its root to bind, which resolves nine ids in turn. bind stops at the first absent id
 * and throws an exception naming it; otherwise it builds the holder from the root and the nine
 * views. The fields are final and public, so callers read them directly after binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.PinEditText;

public final class FragmentQuickcodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errormessage;

  @NonNull
  public final ImageView fingerimage;

  @NonNull
  public final LinearLayout fingerprint;

  @NonNull
  public final LinearLayout focusableLayout;

  @NonNull
  public final TextView forgetcode;

  /**
   * Typed as PinEditText. The lookup in bind assigns to this type, so the view with id pincode in
   * the layout must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PinEditText pincode;

  @NonNull
  public final TextView titleSection;

  @NonNull
  public final TextView unlocktitle;

  private FragmentQuickcodeBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull TextView errormessage, @NonNull ImageView fingerimage,
      @NonNull LinearLayout fingerprint, @NonNull LinearLayout focusableLayout,
      @NonNull TextView forgetcode, @NonNull PinEditText pincode, @NonNull TextView titleSection,
      @NonNull TextView unlocktitle) {
    this.rootView = rootView;
    this.description = description;
    this.errormessage = errormessage;
    this.fingerimage = fingerimage;
    this.fingerprint = fingerprint;
    this.focusableLayout = focusableLayout;
    this.forgetcode = forgetcode;
    this.pincode = pincode;
    this.titleSection = titleSection;
    this.unlocktitle = unlocktitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and is attached only through the explicit addView below;
    // bind always receives the inflated ScrollView, never the parent.
    View root = inflater.inflate(R.layout.fragment_quickcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickcodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being checked, so that after a break it identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errormessage;
      TextView errormessage = ViewBindings.findChildViewById(rootView, id);
      if (errormessage == null) {
        break missingId;
      }

      id = R.id.fingerimage;
      ImageView fingerimage = ViewBindings.findChildViewById(rootView, id);
      if (fingerimage == null) {
        break missingId;
      }

      id = R.id.fingerprint;
      LinearLayout fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }

      id = R.id.focusableLayout;
      LinearLayout focusableLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusableLayout == null) {
        break missingId;
      }

      id = R.id.forgetcode;
      TextView forgetcode = ViewBindings.findChildViewById(rootView, id);
      if (forgetcode == null) {
        break missingId;
      }

      id = R.id.pincode;
      PinEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.titleSection;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.unlocktitle;
      TextView unlocktitle = ViewBindings.findChildViewById(rootView, id);
      if (unlocktitle == null) {
        break missingId;
      }

      // The cast requires fragment_quickcode's top view to be a ScrollView; it runs only after all
      // nine lookups have succeeded.
      return new FragmentQuickcodeBinding((ScrollView) rootView, description, errormessage,
          fingerimage, fingerprint, focusableLayout, forgetcode, pincode, titleSection,
          unlocktitle);
    }
    // Worked case: if description through forgetcode are found but pincode is not, id was last set
    // to the pincode id before the break, so the message ends with id/pincode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
