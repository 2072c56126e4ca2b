/*
 * Binds the fragment_new_consens_data_consens layout, whose root is a LinearLayout. Inflating
 * through either inflate method ends in bind, which resolves eight required children in a fixed
 * order: four AXAButton views, a ConstraintLayout, two TextViews and a LinearLayout. A binding is
 * returned only when every lookup succeeds; otherwise the first id not found is named in a
 * NullPointerException.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentNewConsensDataConsensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton annulla;

  @NonNull
  public final ConstraintLayout boxConsensi;

  @NonNull
  public final AXAButton btnCertificaConsensi;

  @NonNull
  public final AXAButton btnSalvaConsensi;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView labelDescriptionConsensData;

  /**
   * The child LinearLayout found under R.id.my_consens_list, separate from the root LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout myConsensList;

  @NonNull
  public final AXAButton valida;

  /**
   * Private, so bind is the only way to obtain an instance and every field is non-null once built.
   */
  private FragmentNewConsensDataConsensBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton annulla, @NonNull ConstraintLayout boxConsensi,
      @NonNull AXAButton btnCertificaConsensi, @NonNull AXAButton btnSalvaConsensi,
      @NonNull TextView desc, @NonNull TextView labelDescriptionConsensData,
      @NonNull LinearLayout myConsensList, @NonNull AXAButton valida) {
    this.rootView = rootView;
    this.annulla = annulla;
    this.boxConsensi = boxConsensi;
    this.btnCertificaConsensi = btnCertificaConsensi;
    this.btnSalvaConsensi = btnSalvaConsensi;
    this.desc = desc;
    this.labelDescriptionConsensData = labelDescriptionConsensData;
    this.myConsensList = myConsensList;
    this.valida = valida;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConsensDataConsensBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller adds it to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConsensDataConsensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; if attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_new_consens_data_consens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConsensDataConsensBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return, so control reaches the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.annulla;
      AXAButton annulla = ViewBindings.findChildViewById(rootView, id);
      if (annulla == null) {
        break missingId;
      }

      id = R.id.boxConsensi;
      ConstraintLayout boxConsensi = ViewBindings.findChildViewById(rootView, id);
      if (boxConsensi == null) {
        break missingId;
      }

      id = R.id.btn_certifica_consensi;
      AXAButton btnCertificaConsensi = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificaConsensi == null) {
        break missingId;
      }

      id = R.id.btn_salva_consensi;
      AXAButton btnSalvaConsensi = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvaConsensi == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.label_description_consens_data;
      TextView labelDescriptionConsensData = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionConsensData == null) {
        break missingId;
      }

      id = R.id.my_consens_list;
      LinearLayout myConsensList = ViewBindings.findChildViewById(rootView, id);
      if (myConsensList == null) {
        break missingId;
      }

      // valida is checked last, so it is named in the error only when the seven earlier views were
      // all found.
      id = R.id.valida;
      AXAButton valida = ViewBindings.findChildViewById(rootView, id);
      if (valida == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is of
      // another type, after all lookups passed.
      return new FragmentNewConsensDataConsensBinding((LinearLayout) rootView, annulla, boxConsensi,
          btnCertificaConsensi, btnSalvaConsensi, desc, labelDescriptionConsensData, myConsensList,
          valida);
    }
    // For example, if btn_salva_consensi is missing, id still holds R.id.btn_salva_consensi here
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
