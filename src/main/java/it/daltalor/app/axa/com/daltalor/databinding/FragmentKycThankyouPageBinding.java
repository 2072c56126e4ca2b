/*
 * Binds the fragment_kyc_thankyou_page layout to typed fields. inflate builds the tree and hands
 * the root to bind, which resolves nine child views by ID in a fixed order, throwing with the name
 * of the first absent one. When all are found, it builds a binding whose fields are all non-null,
 * with the root ConstraintLayout exposed both by getRoot and as padre.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentKycThankyouPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is bound; nothing here sets an adapter or layout manager, so whoever holds
   * the binding must configure the list.
   */
  @NonNull
  public final RecyclerView boxAgenziaRecyclerView;

  @NonNull
  public final AXAButton btnPrimary;

  @NonNull
  public final AXAButton btnSecondary;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView contattaAgenzia;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView and getRoot(), bound in bind by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout padre;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only caller, and it has checked every view for null before getting here.
   */
  private FragmentKycThankyouPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView boxAgenziaRecyclerView, @NonNull AXAButton btnPrimary,
      @NonNull AXAButton btnSecondary, @NonNull ImageButton close,
      @NonNull TextView contattaAgenzia, @NonNull ImageView image,
      @NonNull ConstraintLayout padre, @NonNull TextView subtitle, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.boxAgenziaRecyclerView = boxAgenziaRecyclerView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.close = close;
    this.contattaAgenzia = contattaAgenzia;
    this.image = image;
    this.padre = padre;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycThankyouPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycThankyouPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than parent, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_kyc_thankyou_page, parent, false);
    // Precondition: attaching needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycThankyouPageBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the missing view's ID and reaches the throw below;
    // success returns from inside.
    missingId: {
      id = R.id.boxAgenziaRecyclerView;
      RecyclerView boxAgenziaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boxAgenziaRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      AXAButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      AXAButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contattaAgenzia;
      TextView contattaAgenzia = ViewBindings.findChildViewById(rootView, id);
      if (contattaAgenzia == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never matches rootView itself; a root
      // of another type fails here with a ClassCastException.
      ConstraintLayout padre = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the binding's fields never change afterwards.
      return new FragmentKycThankyouPageBinding((ConstraintLayout) rootView, boxAgenziaRecyclerView,
          btnPrimary, btnSecondary, close, contattaAgenzia, image, padre, subtitle, text, title);
    }
    // The message carries the resource name, e.g. the title entry if that is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
