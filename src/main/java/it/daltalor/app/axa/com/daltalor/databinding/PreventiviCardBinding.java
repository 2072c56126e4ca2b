/*
 * Gives typed access to the nineteen required views of the preventivi_card layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind resolves every child by id in a fixed order. It builds
 * the binding only if none is missing; otherwise it throws NullPointerException with the first
 * missing id's resource name. After construction the fields are never reassigned, so a binding
 * stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class PreventiviCardBinding implements ViewBinding {
  /**
   * The layout root is held privately and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomLabel;

  /**
   * This field is typed as the widget-package button class, not a plain View. The view bound to
   * R.id.btn_new_preventivo must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AXAButton btnNewPreventivo;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerInfoLabel;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelTarga;

  @NonNull
  public final TextView labelVeicle;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * This ConstraintLayout is found by id beneath the root, so it is not the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final LinearLayout targaRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueTarga;

  @NonNull
  public final LinearLayout veicleRow;

  /**
   * The constructor is private; the only caller is bind, which supplies views that are non-null
   * and of the declared types.
   */
  private PreventiviCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLabel, @NonNull AXAButton btnNewPreventivo,
      @NonNull LinearLayout footerContainer, @NonNull TextView footerInfoLabel,
      @NonNull ImageView imageIcon, @NonNull TextView label, @NonNull TextView labelTarga,
      @NonNull TextView labelVeicle, @NonNull LinearLayout listContainer,
      @NonNull ConstraintLayout rootContainer, @NonNull View separator, @NonNull TextView subTitle,
      @NonNull LinearLayout table, @NonNull LinearLayout targaRow, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull TextView value, @NonNull TextView valueTarga,
      @NonNull LinearLayout veicleRow) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.btnNewPreventivo = btnNewPreventivo;
    this.footerContainer = footerContainer;
    this.footerInfoLabel = footerInfoLabel;
    this.imageIcon = imageIcon;
    this.label = label;
    this.labelTarga = labelTarga;
    this.labelVeicle = labelVeicle;
    this.listContainer = listContainer;
    this.rootContainer = rootContainer;
    this.separator = separator;
    this.subTitle = subTitle;
    this.table = table;
    this.targaRow = targaRow;
    this.title = title;
    this.titleContainer = titleContainer;
    this.value = value;
    this.valueTarga = valueTarga;
    this.veicleRow = veicleRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card is not attached and its root gets no LayoutParams from a
   * parent; the caller must place getRoot into a hierarchy.
   */
  @NonNull
  public static PreventiviCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiviCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. If it were true, inflate would return parent instead of
    // the card root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.preventivi_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiviCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The only exit from the block that skips the exception is the return at its end, reached when
    // all nineteen lookups succeed.
    missingId: {
      // Resource ids here are mostly snake_case, while the fields are camelCase. footerContainer
      // and rootContainer keep camelCase ids, so a renamed layout id needs its matching R.id
      // reference changed here.
      id = R.id.bottom_label;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.btn_new_preventivo;
      // The lookup's generic result is cast to the declared local type on assignment. A view of
      // another class under this id fails with ClassCastException before any null check.
      AXAButton btnNewPreventivo = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPreventivo == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_info_label;
      TextView footerInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerInfoLabel == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_targa;
      TextView labelTarga = ViewBindings.findChildViewById(rootView, id);
      if (labelTarga == null) {
        break missingId;
      }

      id = R.id.label_veicle;
      TextView labelVeicle = ViewBindings.findChildViewById(rootView, id);
      if (labelVeicle == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.targa_row;
      LinearLayout targaRow = ViewBindings.findChildViewById(rootView, id);
      if (targaRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_targa;
      TextView valueTarga = ViewBindings.findChildViewById(rootView, id);
      if (valueTarga == null) {
        break missingId;
      }

      id = R.id.veicle_row;
      LinearLayout veicleRow = ViewBindings.findChildViewById(rootView, id);
      if (veicleRow == null) {
        break missingId;
      }

      // Casting the root requires the preventivi_card layout's top view to be a ConstraintLayout.
      return new PreventiviCardBinding((ConstraintLayout) rootView, bottomLabel, btnNewPreventivo,
          footerContainer, footerInfoLabel, imageIcon, label, labelTarga, labelVeicle, listContainer,
          rootContainer, separator, subTitle, table, targaRow, title, titleContainer, value,
          valueTarga, veicleRow);
    }
    // id holds the id of the last lookup attempted. For example, if sub_title and title are both
    // missing, the twelfth check (sub_title) breaks out first, so only sub_title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
