/*
 * Binds the CAI digital result layout, whose ConstraintLayout root holds an image, two text views,
 * two custom buttons and an image button. inflate builds the tree from the result layout resource
 * and hands its root to bind. bind resolves six required children, reuses the root as padre, and
 * then calls the private constructor.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentCaiDigitalResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AXAButton blueBtn;

  @NonNull
  public final ImageButton closeModify;

  @NonNull
  public final ImageView imageProfile;

  /**
   * The same object as rootView; bind fills it by casting the root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout padre;

  @NonNull
  public final TextView textConfermaModifica;

  @NonNull
  public final TextView titleConfermaModifica;

  @NonNull
  public final AXAButton whiteBtn;

  private FragmentCaiDigitalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AXAButton blueBtn, @NonNull ImageButton closeModify, @NonNull ImageView imageProfile,
      @NonNull ConstraintLayout padre, @NonNull TextView textConfermaModifica,
      @NonNull TextView titleConfermaModifica, @NonNull AXAButton whiteBtn) {
    this.rootView = rootView;
    this.blueBtn = blueBtn;
    this.closeModify = closeModify;
    this.imageProfile = imageProfile;
    this.padre = padre;
    this.textConfermaModifica = textConfermaModifica;
    this.titleConfermaModifica = titleConfermaModifica;
    this.whiteBtn = whiteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaiDigitalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaiDigitalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's own root as the returned view, so bind searches the right tree.
    // Passing parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_cai_digital_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaiDigitalResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here with id still naming the absent view. Checks run from
    // blue_btn to white_btn, so with several absent views only the earliest is reported.
    missingId: {
      id = R.id.blue_btn;
      AXAButton blueBtn = ViewBindings.findChildViewById(rootView, id);
      if (blueBtn == null) {
        break missingId;
      }

      id = R.id.close_modify;
      ImageButton closeModify = ViewBindings.findChildViewById(rootView, id);
      if (closeModify == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. id is not reassigned,
      // which does not matter because the next lookup sets it first.
      ConstraintLayout padre = (ConstraintLayout) rootView;

      id = R.id.text_conferma_modifica;
      TextView textConfermaModifica = ViewBindings.findChildViewById(rootView, id);
      if (textConfermaModifica == null) {
        break missingId;
      }

      id = R.id.title_conferma_modifica;
      TextView titleConfermaModifica = ViewBindings.findChildViewById(rootView, id);
      if (titleConfermaModifica == null) {
        break missingId;
      }

      id = R.id.white_btn;
      AXAButton whiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. The root is passed twice, once as
      // rootView and once as padre.
      return new FragmentCaiDigitalResultBinding((ConstraintLayout) rootView, blueBtn, closeModify,
          imageProfile, padre, textConfermaModifica, titleConfermaModifica, whiteBtn);
    }
    // getResourceName gives the failing identifier in package:type/entry form, for example a name
    // ending in id/white_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
