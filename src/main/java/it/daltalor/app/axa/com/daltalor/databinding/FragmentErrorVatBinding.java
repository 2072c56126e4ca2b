/*
 * Binds the fragment_error_vat layout: ten child views are found by id under a ConstraintLayout
 * root, and the root itself doubles as the layout field. The inflate overloads inflate without
 * attaching, optionally add the view to the parent, and then delegate to bind. bind builds the
 * instance only when every lookup succeeds and otherwise throws a NullPointerException naming the
 * first missing id, so a caller either gets a fully populated binding or none.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class FragmentErrorVatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyErrorGeneral;

  @NonNull
  public final TextView bodyErrorVat;

  @NonNull
  public final ImageButton btnBackVat;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final AXAButton callAssistance;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TopCropImageView image;

  /**
   * The root itself, not a descendant, which is why bind takes it by cast instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AXAButton retry;

  @NonNull
  public final TextView titleErrorVat;

  @NonNull
  public final TextView tvClose;

  private FragmentErrorVatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyErrorGeneral, @NonNull TextView bodyErrorVat,
      @NonNull ImageButton btnBackVat, @NonNull LinearLayout btnContainer,
      @NonNull AXAButton callAssistance, @NonNull NestedScrollView content,
      @NonNull TopCropImageView image, @NonNull ConstraintLayout layout, @NonNull AXAButton retry,
      @NonNull TextView titleErrorVat, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.bodyErrorGeneral = bodyErrorGeneral;
    this.bodyErrorVat = bodyErrorVat;
    this.btnBackVat = btnBackVat;
    this.btnContainer = btnContainer;
    this.callAssistance = callAssistance;
    this.content = content;
    this.image = image;
    this.layout = layout;
    this.retry = retry;
    this.titleErrorVat = titleErrorVat;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorVatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_error_vat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorVatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // Each failed lookup leaves its id in the local variable and breaks to the error path. Lookups
    // run in declaration order, and the first gap found is the one reported.
    missingId: {
      id = R.id.bodyErrorGeneral;
      TextView bodyErrorGeneral = ViewBindings.findChildViewById(rootView, id);
      if (bodyErrorGeneral == null) {
        break missingId;
      }

      id = R.id.bodyErrorVat;
      TextView bodyErrorVat = ViewBindings.findChildViewById(rootView, id);
      if (bodyErrorVat == null) {
        break missingId;
      }

      id = R.id.btnBackVat;
      ImageButton btnBackVat = ViewBindings.findChildViewById(rootView, id);
      if (btnBackVat == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.callAssistance;
      AXAButton callAssistance = ViewBindings.findChildViewById(rootView, id);
      if (callAssistance == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      TopCropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView, never rootView
      // itself, so a view whose id belongs to the root is taken directly. The cast sits in the
      // middle of the sequence: a root that is not a ConstraintLayout throws a ClassCastException
      // here, before retry, titleErrorVat and tvClose are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.retry;
      AXAButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.titleErrorVat;
      TextView titleErrorVat = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorVat == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Casts the same root object a second time, this time for the private rootView field
      // returned by getRoot.
      return new FragmentErrorVatBinding((ConstraintLayout) rootView, bodyErrorGeneral,
          bodyErrorVat, btnBackVat, btnContainer, callAssistance, content, image, layout, retry,
          titleErrorVat, tvClose);
    }
    // For example, if retry is absent, id still holds R.id.retry, and the message ends in
    // id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
