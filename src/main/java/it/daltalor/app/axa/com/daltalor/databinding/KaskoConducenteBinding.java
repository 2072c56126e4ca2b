/*
 * Holds typed references to 31 child views of the kasko_conducente layout under a LinearLayout
 * root. They are TextInputEditText fields with their ExtendedTextInputLayout wrappers, two
 * SwitchCompat toggles, a RadioGroup with two RadioButtons, a ListView, TextViews and nested
 * LinearLayouts. The inflate methods create the tree and pass its root to bind. bind resolves
 * every id in turn and either hands all of them to the private constructor or throws naming the
 * first id it could not find. The fields are public and final, so callers read views directly and
 * a binding never changes once built.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;

public final class KaskoConducenteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there. It is reachable only through getRoot,
   * which is how ViewBinding callers obtain it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only ListView among the child fields. The fields are declared and looked up in
   * alphabetical order of name, and that order decides which missing view bind reports first.
   */
  @NonNull
  public final ListView autocompleteRows;

  @NonNull
  public final TextInputEditText birthcomune;

  /**
   * Each edit field and its ExtendedTextInputLayout wrapper are separate fields with separate ids,
   * checked on their own. If either one is missing from the layout, bind throws even when the
   * other is present.
   */
  @NonNull
  public final ExtendedTextInputLayout birthcomuneLayout;

  @NonNull
  public final TextInputEditText birthdate;

  @NonNull
  public final ExtendedTextInputLayout birthdateLayout;

  @NonNull
  public final TextInputEditText birthplaceselection;

  @NonNull
  public final ExtendedTextInputLayout birthplaceselectionLayout;

  /**
   * conducente, propietario and sezionepropietario are LinearLayout containers below the root. The
   * lookup searches the whole subtree, so views nested inside them are still found by id from
   * rootView.
   */
  @NonNull
  public final LinearLayout conducente;

  @NonNull
  public final SwitchCompat conducenteswitch;

  @NonNull
  public final TextView conducentetitle;

  @NonNull
  public final TextInputEditText descrizione;

  @NonNull
  public final TextView dinamicatitle;

  @NonNull
  public final TextView gendertitle;

  @NonNull
  public final TextInputEditText iban;

  @NonNull
  public final ExtendedTextInputLayout ibanLayout;

  @NonNull
  public final TextView ibanoptional;

  @NonNull
  public final TextView instructionsdriver;

  /**
   * The two RadioButtons and their RadioGroup sexradio are bound as three unrelated fields. The
   * binding records no link between them, so any grouping comes only from the layout tree.
   */
  @NonNull
  public final RadioButton kaskoFemaleCheck;

  @NonNull
  public final RadioButton kaskoMaleCheck;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final ExtendedTextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ExtendedTextInputLayout phoneLayout;

  @NonNull
  public final TextView phoneoptional;

  @NonNull
  public final SwitchCompat propieatrioswitch;

  @NonNull
  public final LinearLayout propietario;

  @NonNull
  public final TextView propietariotitle;

  @NonNull
  public final RadioGroup sexradio;

  @NonNull
  public final LinearLayout sezionepropietario;

  @NonNull
  public final TextInputEditText surname;

  @NonNull
  public final ExtendedTextInputLayout surnameLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor just stores the 32 references, root included, without further checks.
   */
  private KaskoConducenteBinding(@NonNull LinearLayout rootView,
      @NonNull ListView autocompleteRows, @NonNull TextInputEditText birthcomune,
      @NonNull ExtendedTextInputLayout birthcomuneLayout, @NonNull TextInputEditText birthdate,
      @NonNull ExtendedTextInputLayout birthdateLayout,
      @NonNull TextInputEditText birthplaceselection,
      @NonNull ExtendedTextInputLayout birthplaceselectionLayout, @NonNull LinearLayout conducente,
      @NonNull SwitchCompat conducenteswitch, @NonNull TextView conducentetitle,
      @NonNull TextInputEditText descrizione, @NonNull TextView dinamicatitle,
      @NonNull TextView gendertitle, @NonNull TextInputEditText iban,
      @NonNull ExtendedTextInputLayout ibanLayout, @NonNull TextView ibanoptional,
      @NonNull TextView instructionsdriver, @NonNull RadioButton kaskoFemaleCheck,
      @NonNull RadioButton kaskoMaleCheck, @NonNull TextInputEditText name,
      @NonNull ExtendedTextInputLayout nameLayout, @NonNull TextInputEditText phone,
      @NonNull ExtendedTextInputLayout phoneLayout, @NonNull TextView phoneoptional,
      @NonNull SwitchCompat propieatrioswitch, @NonNull LinearLayout propietario,
      @NonNull TextView propietariotitle, @NonNull RadioGroup sexradio,
      @NonNull LinearLayout sezionepropietario, @NonNull TextInputEditText surname,
      @NonNull ExtendedTextInputLayout surnameLayout) {
    this.rootView = rootView;
    this.autocompleteRows = autocompleteRows;
    this.birthcomune = birthcomune;
    this.birthcomuneLayout = birthcomuneLayout;
    this.birthdate = birthdate;
    this.birthdateLayout = birthdateLayout;
    this.birthplaceselection = birthplaceselection;
    this.birthplaceselectionLayout = birthplaceselectionLayout;
    this.conducente = conducente;
    this.conducenteswitch = conducenteswitch;
    this.conducentetitle = conducentetitle;
    this.descrizione = descrizione;
    this.dinamicatitle = dinamicatitle;
    this.gendertitle = gendertitle;
    this.iban = iban;
    this.ibanLayout = ibanLayout;
    this.ibanoptional = ibanoptional;
    this.instructionsdriver = instructionsdriver;
    this.kaskoFemaleCheck = kaskoFemaleCheck;
    this.kaskoMaleCheck = kaskoMaleCheck;
    this.name = name;
    this.nameLayout = nameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneoptional = phoneoptional;
    this.propieatrioswitch = propieatrioswitch;
    this.propietario = propietario;
    this.propietariotitle = propietariotitle;
    this.sexradio = sexradio;
    this.sezionepropietario = sezionepropietario;
    this.surname = surname;
    this.surnameLayout = surnameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaskoConducenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The returned root gets no layout params
    // from a container, and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaskoConducenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. parent only supplies
    // layout params, and the explicit addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.kasko_conducente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaskoConducenteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed check leave through one break and share the throw below.
    // id is assigned before each lookup, so after a break it holds the id of the check that
    // failed.
    missingId: {
      id = R.id.autocompleteRows;
      // findChildViewById is generic and searches the views under rootView, not rootView itself. A
      // view found with the right id but of another class raises ClassCastException at this
      // assignment instead of reaching the null check.
      ListView autocompleteRows = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRows == null) {
        break missingId;
      }

      id = R.id.birthcomune;
      TextInputEditText birthcomune = ViewBindings.findChildViewById(rootView, id);
      if (birthcomune == null) {
        break missingId;
      }

      id = R.id.birthcomuneLayout;
      ExtendedTextInputLayout birthcomuneLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthcomuneLayout == null) {
        break missingId;
      }

      id = R.id.birthdate;
      TextInputEditText birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdateLayout;
      ExtendedTextInputLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
        break missingId;
      }

      id = R.id.birthplaceselection;
      TextInputEditText birthplaceselection = ViewBindings.findChildViewById(rootView, id);
      if (birthplaceselection == null) {
        break missingId;
      }

      id = R.id.birthplaceselectionLayout;
      ExtendedTextInputLayout birthplaceselectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthplaceselectionLayout == null) {
        break missingId;
      }

      id = R.id.conducente;
      LinearLayout conducente = ViewBindings.findChildViewById(rootView, id);
      if (conducente == null) {
        break missingId;
      }

      id = R.id.conducenteswitch;
      SwitchCompat conducenteswitch = ViewBindings.findChildViewById(rootView, id);
      if (conducenteswitch == null) {
        break missingId;
      }

      id = R.id.conducentetitle;
      TextView conducentetitle = ViewBindings.findChildViewById(rootView, id);
      if (conducentetitle == null) {
        break missingId;
      }

      id = R.id.descrizione;
      TextInputEditText descrizione = ViewBindings.findChildViewById(rootView, id);
      if (descrizione == null) {
        break missingId;
      }

      id = R.id.dinamicatitle;
      TextView dinamicatitle = ViewBindings.findChildViewById(rootView, id);
      if (dinamicatitle == null) {
        break missingId;
      }

      id = R.id.gendertitle;
      TextView gendertitle = ViewBindings.findChildViewById(rootView, id);
      if (gendertitle == null) {
        break missingId;
      }

      id = R.id.iban;
      TextInputEditText iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.ibanLayout;
      ExtendedTextInputLayout ibanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanLayout == null) {
        break missingId;
      }

      id = R.id.ibanoptional;
      TextView ibanoptional = ViewBindings.findChildViewById(rootView, id);
      if (ibanoptional == null) {
        break missingId;
      }

      id = R.id.instructionsdriver;
      TextView instructionsdriver = ViewBindings.findChildViewById(rootView, id);
      if (instructionsdriver == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so R.id.kasko_female_check lands in
      // kaskoFemaleCheck. The id constant, not the field name, decides which view is found.
      id = R.id.kasko_female_check;
      RadioButton kaskoFemaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (kaskoFemaleCheck == null) {
        break missingId;
      }

      id = R.id.kasko_male_check;
      RadioButton kaskoMaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (kaskoMaleCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ExtendedTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ExtendedTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneoptional;
      TextView phoneoptional = ViewBindings.findChildViewById(rootView, id);
      if (phoneoptional == null) {
        break missingId;
      }

      id = R.id.propieatrioswitch;
      SwitchCompat propieatrioswitch = ViewBindings.findChildViewById(rootView, id);
      if (propieatrioswitch == null) {
        break missingId;
      }

      id = R.id.propietario;
      LinearLayout propietario = ViewBindings.findChildViewById(rootView, id);
      if (propietario == null) {
        break missingId;
      }

      id = R.id.propietariotitle;
      TextView propietariotitle = ViewBindings.findChildViewById(rootView, id);
      if (propietariotitle == null) {
        break missingId;
      }

      id = R.id.sexradio;
      RadioGroup sexradio = ViewBindings.findChildViewById(rootView, id);
      if (sexradio == null) {
        break missingId;
      }

      id = R.id.sezionepropietario;
      LinearLayout sezionepropietario = ViewBindings.findChildViewById(rootView, id);
      if (sezionepropietario == null) {
        break missingId;
      }

      id = R.id.surname;
      TextInputEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      ExtendedTextInputLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      // Only reached when all 31 lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because neighbouring arguments share types and a
      // swap would still compile.
      return new KaskoConducenteBinding((LinearLayout) rootView, autocompleteRows, birthcomune,
          birthcomuneLayout, birthdate, birthdateLayout, birthplaceselection,
          birthplaceselectionLayout, conducente, conducenteswitch, conducentetitle, descrizione,
          dinamicatitle, gendertitle, iban, ibanLayout, ibanoptional, instructionsdriver,
          kaskoFemaleCheck, kaskoMaleCheck, name, nameLayout, phone, phoneLayout, phoneoptional,
          propieatrioswitch, propietario, propietariotitle, sexradio, sezionepropietario, surname,
          surnameLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id into package:type/entry form,
    // so a layout that lacks only surname, with every earlier view present, yields a message
    // ending in id/surname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
