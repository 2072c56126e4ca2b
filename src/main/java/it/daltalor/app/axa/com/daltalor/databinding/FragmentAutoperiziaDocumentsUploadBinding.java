/*
 * Binds the fragment_autoperizia_documents_upload layout: a CoordinatorLayout root containing a
 * bottom ConstraintLayout, three AXAButtons, a LinearLayout container and a RelativeLayout
 * progress area. It has the same fields and lookup order as the two damage upload bindings, but
 * inflates its own layout resource. bind is the single place where views are resolved, and an
 * instance exists only when all six were found.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentAutoperiziaDocumentsUploadBinding implements ViewBinding {
  /**
   * Root of the layout, available only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AXAButton btnBlueAction;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final AXAButton btnWhiteAction;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  private FragmentAutoperiziaDocumentsUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull AXAButton btnBlueAction,
      @NonNull AXAButton btnConferma, @NonNull AXAButton btnWhiteAction,
      @NonNull LinearLayout container, @NonNull RelativeLayout fragmentProgressBarContent) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBlueAction = btnBlueAction;
    this.btnConferma = btnConferma;
    this.btnWhiteAction = btnWhiteAction;
    this.container = container;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoperiziaDocumentsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so no layout parameters come from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoperiziaDocumentsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching, if wanted, is done by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.fragment_autoperizia_documents_upload, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoperiziaDocumentsUploadBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so that the code after the labelled block knows which id was
    // absent.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBlueAction;
      AXAButton btnBlueAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueAction == null) {
        break missingId;
      }

      // The field btnConferma corresponds to the id btn_conferma; renaming either side breaks this
      // lookup.
      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.btnWhiteAction;
      AXAButton btnWhiteAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteAction == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      // A root view that is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new FragmentAutoperiziaDocumentsUploadBinding((CoordinatorLayout) rootView, bottom,
          btnBlueAction, btnConferma, btnWhiteAction, container, fragmentProgressBarContent);
    }
    // Only reached by a break. If btnWhiteAction is missing, id holds R.id.btnWhiteAction, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
