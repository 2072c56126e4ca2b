/*
 * Wraps the clippy_contact_form_recap layout, a LinearLayout of label and value TextViews for
 * benefit, day, email, person, phone and time slot, plus two TableRows, an undo ImageView and a
 * title. The inflate methods inflate it and pass the root to bind, which looks up all sixteen
 * children by id in a fixed order. The binding is built only when every one is found. The first
 * missing child ends bind with a NullPointerException naming its id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyContactFormRecapBinding implements ViewBinding {
  /**
   * Layout root, held as a LinearLayout after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefitLabel;

  @NonNull
  public final TextView benefitValue;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TableRow dateTableRow;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView personLabel;

  @NonNull
  public final TextView personValue;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView timeSlotLabel;

  @NonNull
  public final TextView timeSlotValue;

  @NonNull
  public final TableRow timeTableRow;

  @NonNull
  public final TextView title;

  /**
   * Takes the sixteen child views in the order bind finds them. The parameters are positional, so
   * a swapped pair of TextViews would still compile but would bind the wrong views to the fields.
   */
  private ClippyContactFormRecapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView benefitLabel, @NonNull TextView benefitValue, @NonNull ImageView btnUndo,
      @NonNull TableRow dateTableRow, @NonNull TextView dayLabel, @NonNull TextView dayValue,
      @NonNull TextView emailLabel, @NonNull TextView emailValue, @NonNull TextView personLabel,
      @NonNull TextView personValue, @NonNull TextView phoneLabel, @NonNull TextView phoneValue,
      @NonNull TextView timeSlotLabel, @NonNull TextView timeSlotValue,
      @NonNull TableRow timeTableRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.benefitLabel = benefitLabel;
    this.benefitValue = benefitValue;
    this.btnUndo = btnUndo;
    this.dateTableRow = dateTableRow;
    this.dayLabel = dayLabel;
    this.dayValue = dayValue;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.personLabel = personLabel;
    this.personValue = personValue;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.timeSlotLabel = timeSlotLabel;
    this.timeSlotValue = timeSlotValue;
    this.timeTableRow = timeTableRow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyContactFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyContactFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent true adds the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.clippy_contact_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyContactFormRecapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups follow the field order. For example, a layout lacking dayValue and title stops at
    // dayValue, the sixth lookup, and no later lookup is tried.
    missingId: {
      id = R.id.benefitLabel;
      TextView benefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (benefitLabel == null) {
        break missingId;
      }

      id = R.id.benefitValue;
      TextView benefitValue = ViewBindings.findChildViewById(rootView, id);
      if (benefitValue == null) {
        break missingId;
      }

      // The ids btn_undo, date_table_row and time_table_row are snake case while their fields are
      // camel case; it is the id, not the field name, that must match the layout.
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.date_table_row;
      TableRow dateTableRow = ViewBindings.findChildViewById(rootView, id);
      if (dateTableRow == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.dayValue;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.personLabel;
      TextView personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.personValue;
      TextView personValue = ViewBindings.findChildViewById(rootView, id);
      if (personValue == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.timeSlotLabel;
      TextView timeSlotLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLabel == null) {
        break missingId;
      }

      id = R.id.timeSlotValue;
      TextView timeSlotValue = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotValue == null) {
        break missingId;
      }

      id = R.id.time_table_row;
      TableRow timeTableRow = ViewBindings.findChildViewById(rootView, id);
      if (timeTableRow == null) {
        break missingId;
      }

      // title is the last check, so reaching the return means all sixteen views were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ClippyContactFormRecapBinding((LinearLayout) rootView, benefitLabel, benefitValue,
          btnUndo, dateTableRow, dayLabel, dayValue, emailLabel, emailValue, personLabel,
          personValue, phoneLabel, phoneValue, timeSlotLabel, timeSlotValue, timeTableRow, title);
    }
    // id holds the id of the failed lookup, which getResourceName turns into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
