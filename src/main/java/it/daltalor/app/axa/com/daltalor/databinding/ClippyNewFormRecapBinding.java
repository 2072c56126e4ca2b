/*
 * Wraps a LinearLayout-rooted recap view tree and exposes sixteen descendants: an undo image, a
 * title, two table rows for day and hour, and label and value text pairs for day, hour, name,
 * surname, email and phone. Callers get an instance from either inflate overload or from bind on
 * an existing view. Every path runs bind, which resolves the sixteen ids in order and calls the
 * private constructor only when each one was found. An id missing from the layout aborts with an
 * exception naming that id, so no field of a returned binding is null.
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

public final class ClippyNewFormRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TableRow dayItem;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TableRow hourItem;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView surnameValue;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus all sixteen views in the same order bind resolves them; private so only
   * bind can call it.
   */
  private ClippyNewFormRecapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnUndo,
      @NonNull TableRow dayItem, @NonNull TextView dayLabel, @NonNull TextView dayValue,
      @NonNull TextView emailLabel, @NonNull TextView emailValue, @NonNull TableRow hourItem,
      @NonNull TextView hourLabel, @NonNull TextView hourValue, @NonNull TextView nameLabel,
      @NonNull TextView nameValue, @NonNull TextView phoneLabel, @NonNull TextView phoneValue,
      @NonNull TextView surnameLabel, @NonNull TextView surnameValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.dayItem = dayItem;
    this.dayLabel = dayLabel;
    this.dayValue = dayValue;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.hourItem = hourItem;
    this.hourLabel = hourLabel;
    this.hourValue = hourValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.surnameLabel = surnameLabel;
    this.surnameValue = surnameValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyNewFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyNewFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so that inflate returns the layout root, not the parent;
    // the parent is still passed so the root's layout params match it. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.clippy_new_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyNewFormRecapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_undo;
      // Searches only descendants of rootView and yields null when no descendant has the id.
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      // Setting id before each lookup keeps it in step with the view being checked, which the
      // error message after the block relies on.
      id = R.id.dayItem;
      TableRow dayItem = ViewBindings.findChildViewById(rootView, id);
      if (dayItem == null) {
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

      id = R.id.hourItem;
      TableRow hourItem = ViewBindings.findChildViewById(rootView, id);
      if (hourItem == null) {
        break missingId;
      }

      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hourValue;
      TextView hourValue = ViewBindings.findChildViewById(rootView, id);
      if (hourValue == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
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

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameValue;
      TextView surnameValue = ViewBindings.findChildViewById(rootView, id);
      if (surnameValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ClippyNewFormRecapBinding((LinearLayout) rootView, btnUndo, dayItem, dayLabel,
          dayValue, emailLabel, emailValue, hourItem, hourLabel, hourValue, nameLabel, nameValue,
          phoneLabel, phoneValue, surnameLabel, surnameValue, title);
    }
    // Reached only by a break. For example, with btn_undo, dayItem and dayLabel present but
    // dayValue absent, id still equals R.id.dayValue, its full resource name goes into the
    // message, and the twelve later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
