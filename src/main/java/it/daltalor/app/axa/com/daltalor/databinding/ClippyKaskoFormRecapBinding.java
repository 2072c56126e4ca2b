/*
 * Wraps the clippy_kasko_form_recap layout, rooted in a LinearLayout, in typed references: an undo
 * image, a title, and label and value text views in pairs. inflate produces the tree and hands its
 * root to bind. bind resolves the twelve child ids in order and then either constructs the binding
 * or throws a NullPointerException carrying the resource name of the first id it could not
 * resolve.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyKaskoFormRecapBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. bind fails with a ClassCastException for
   * any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final TextView attachmentsValue;

  /**
   * Resolved through the id btn_undo, not an id matching the field name.
   */
  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TextView driverPersonLabel;

  @NonNull
  public final TextView driverPersonValue;

  @NonNull
  public final TextView dynamicsLabel;

  @NonNull
  public final TextView dynamicsValue;

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final TextView ibanValue;

  @NonNull
  public final TextView insuredPersonLabel;

  @NonNull
  public final TextView insuredPersonValue;

  @NonNull
  public final TextView title;

  /**
   * Invoked solely by bind, once all twelve lookups have succeeded, so no field is ever null.
   */
  private ClippyKaskoFormRecapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentsLabel, @NonNull TextView attachmentsValue,
      @NonNull ImageView btnUndo, @NonNull TextView driverPersonLabel,
      @NonNull TextView driverPersonValue, @NonNull TextView dynamicsLabel,
      @NonNull TextView dynamicsValue, @NonNull TextView ibanLabel, @NonNull TextView ibanValue,
      @NonNull TextView insuredPersonLabel, @NonNull TextView insuredPersonValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentsLabel = attachmentsLabel;
    this.attachmentsValue = attachmentsValue;
    this.btnUndo = btnUndo;
    this.driverPersonLabel = driverPersonLabel;
    this.driverPersonValue = driverPersonValue;
    this.dynamicsLabel = dynamicsLabel;
    this.dynamicsValue = dynamicsValue;
    this.ibanLabel = ibanLabel;
    this.ibanValue = ibanValue;
    this.insuredPersonLabel = insuredPersonLabel;
    this.insuredPersonValue = insuredPersonValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyKaskoFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so getRoot() must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ClippyKaskoFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. Attaching afterwards keeps root as the layout's
    // top view rather than parent.
    View root = inflater.inflate(R.layout.clippy_kasko_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so when a null result breaks out of the block, id
   * names the failing view. For example, if ibanValue is missing, the eight earlier lookups pass,
   * the ninth breaks, and the exception names the ibanValue resource.
   */
  @NonNull
  public static ClippyKaskoFormRecapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentsLabel;
      TextView attachmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLabel == null) {
        break missingId;
      }
      id = R.id.attachmentsValue;
      TextView attachmentsValue = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsValue == null) {
        break missingId;
      }
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }
      id = R.id.driverPersonLabel;
      TextView driverPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverPersonLabel == null) {
        break missingId;
      }
      id = R.id.driverPersonValue;
      TextView driverPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (driverPersonValue == null) {
        break missingId;
      }
      id = R.id.dynamicsLabel;
      TextView dynamicsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsLabel == null) {
        break missingId;
      }
      id = R.id.dynamicsValue;
      TextView dynamicsValue = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsValue == null) {
        break missingId;
      }
      id = R.id.ibanLabel;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }
      id = R.id.ibanValue;
      TextView ibanValue = ViewBindings.findChildViewById(rootView, id);
      if (ibanValue == null) {
        break missingId;
      }
      id = R.id.insuredPersonLabel;
      TextView insuredPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuredPersonLabel == null) {
        break missingId;
      }
      id = R.id.insuredPersonValue;
      TextView insuredPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (insuredPersonValue == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ClippyKaskoFormRecapBinding((LinearLayout) rootView, attachmentsLabel,
          attachmentsValue, btnUndo, driverPersonLabel, driverPersonValue, dynamicsLabel,
          dynamicsValue, ibanLabel, ibanValue, insuredPersonLabel, insuredPersonValue, title);
    }
    // Reached only via a break, so id is the first unresolved view. Its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
