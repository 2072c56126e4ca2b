/*
 * Gives typed access to the views of layout fragment_new_consens_dati_contatto: one field per
 * child view, and the root kept privately behind getRoot. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up thirty-four ids in a fixed order and calls the private
 * constructor only once every lookup has returned a view, so a returned binding never holds a null
 * field. A failed lookup produces a NullPointerException naming the resource id instead of a
 * binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentNewConsensDatiContattoBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout through getRoot; bind casts the given root to that type just before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageConsens;

  /**
   * First of four AXAButton fields. Each one is filled from a snake_case id such as
   * btn_annulla_modifica, so the field name and the R.id constant used in bind are separate names
   * that must be changed together.
   */
  @NonNull
  public final AXAButton btnAnnullaModifica;

  @NonNull
  public final AXAButton btnModifyContatti;

  @NonNull
  public final AXAButton btnSalvaContatti;

  @NonNull
  public final AXAButton btnValidaDati;

  @NonNull
  public final ConstraintLayout comeValidareIDati;

  /**
   * One of three EditText fields, with phoneNumberText and prefixNumber. Reading or editing their
   * text goes straight to the live views in the inflated tree.
   */
  @NonNull
  public final EditText consensMail;

  /**
   * The declared type fixes what bind's lookup result is cast to. If the layout puts a view of
   * another class under consensMailLayout, bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ExtendedTextInputLayout consensMailLayout;

  @NonNull
  public final ExtendedTextInputLayout consensPhoneLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout editSection;

  @NonNull
  public final TextView emailBadge;

  @NonNull
  public final TextView emailSubtext;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTextLayout;

  @NonNull
  public final TextView emailTextLayout2;

  @NonNull
  public final TextView labelDescriptionData;

  @NonNull
  public final TextView labelModifyError;

  @NonNull
  public final LinearLayout lastPoint;

  @NonNull
  public final LinearLayout menuItem3;

  @NonNull
  public final TextView percheValidareIDati;

  @NonNull
  public final TextView phoneBadge;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberDescription;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberSubtext;

  @NonNull
  public final EditText phoneNumberText;

  @NonNull
  public final EditText prefixNumber;

  @NonNull
  public final TextView primoPunto;

  @NonNull
  public final TextView secondoPunto;

  @NonNull
  public final TextView terzoPunto;

  @NonNull
  public final TextView ultimoPunto;

  /**
   * Declared as plain View, so any view class under the view3 id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout viewSection;

  /**
   * The parameter order matches the order in which bind passes its locals. Adding or removing a
   * view means changing the field list, this signature, the assignments and the call in bind
   * together.
   */
  private FragmentNewConsensDatiContattoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageConsens, @NonNull AXAButton btnAnnullaModifica,
      @NonNull AXAButton btnModifyContatti, @NonNull AXAButton btnSalvaContatti,
      @NonNull AXAButton btnValidaDati, @NonNull ConstraintLayout comeValidareIDati,
      @NonNull EditText consensMail, @NonNull ExtendedTextInputLayout consensMailLayout,
      @NonNull ExtendedTextInputLayout consensPhoneLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout editSection, @NonNull TextView emailBadge,
      @NonNull TextView emailSubtext, @NonNull TextView emailText, @NonNull TextView emailTextLayout,
      @NonNull TextView emailTextLayout2, @NonNull TextView labelDescriptionData,
      @NonNull TextView labelModifyError, @NonNull LinearLayout lastPoint,
      @NonNull LinearLayout menuItem3, @NonNull TextView percheValidareIDati,
      @NonNull TextView phoneBadge, @NonNull TextView phoneNumber,
      @NonNull TextView phoneNumberDescription, @NonNull LinearLayout phoneNumberLayout,
      @NonNull TextView phoneNumberSubtext, @NonNull EditText phoneNumberText,
      @NonNull EditText prefixNumber, @NonNull TextView primoPunto, @NonNull TextView secondoPunto,
      @NonNull TextView terzoPunto, @NonNull TextView ultimoPunto, @NonNull View view3,
      @NonNull LinearLayout viewSection) {
    this.rootView = rootView;
    this.arrowImageConsens = arrowImageConsens;
    this.btnAnnullaModifica = btnAnnullaModifica;
    this.btnModifyContatti = btnModifyContatti;
    this.btnSalvaContatti = btnSalvaContatti;
    this.btnValidaDati = btnValidaDati;
    this.comeValidareIDati = comeValidareIDati;
    this.consensMail = consensMail;
    this.consensMailLayout = consensMailLayout;
    this.consensPhoneLayout = consensPhoneLayout;
    this.constraintLayout3 = constraintLayout3;
    this.editSection = editSection;
    this.emailBadge = emailBadge;
    this.emailSubtext = emailSubtext;
    this.emailText = emailText;
    this.emailTextLayout = emailTextLayout;
    this.emailTextLayout2 = emailTextLayout2;
    this.labelDescriptionData = labelDescriptionData;
    this.labelModifyError = labelModifyError;
    this.lastPoint = lastPoint;
    this.menuItem3 = menuItem3;
    this.percheValidareIDati = percheValidareIDati;
    this.phoneBadge = phoneBadge;
    this.phoneNumber = phoneNumber;
    this.phoneNumberDescription = phoneNumberDescription;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberSubtext = phoneNumberSubtext;
    this.phoneNumberText = phoneNumberText;
    this.prefixNumber = prefixNumber;
    this.primoPunto = primoPunto;
    this.secondoPunto = secondoPunto;
    this.terzoPunto = terzoPunto;
    this.ultimoPunto = ultimoPunto;
    this.view3 = view3;
    this.viewSection = viewSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so it is the view a fragment or activity
    // should use as its content.
    return rootView;
  }

  @NonNull
  public static FragmentNewConsensDatiContattoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root therefore gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConsensDatiContattoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from the parent without adding the view. Attaching is then done separately below, once, only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_new_consens_dati_contatto, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    // The inflated root goes through the same checks as an externally supplied root, so both paths
    // yield equal bindings.
    return bind(root);
  }

  @NonNull
  public static FragmentNewConsensDatiContattoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the exception below reports.
    int id;
    // A successful pass through every lookup ends in the return inside this block. A break skips
    // that return and falls through to the exception, with id still holding the failing lookup's
    // id.
    missingId: {
      // The lookups run in declaration order. If several views are missing, the exception names
      // only the first, here arrowImageConsens before any button.
      id = R.id.arrowImageConsens;
      ImageView arrowImageConsens = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageConsens == null) {
        break missingId;
      }

      id = R.id.btn_annulla_modifica;
      AXAButton btnAnnullaModifica = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnullaModifica == null) {
        break missingId;
      }

      id = R.id.btn_modify_contatti;
      AXAButton btnModifyContatti = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyContatti == null) {
        break missingId;
      }

      id = R.id.btn_salva_contatti;
      AXAButton btnSalvaContatti = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvaContatti == null) {
        break missingId;
      }

      id = R.id.btn_valida_dati;
      AXAButton btnValidaDati = ViewBindings.findChildViewById(rootView, id);
      if (btnValidaDati == null) {
        break missingId;
      }

      id = R.id.comeValidareIDati;
      ConstraintLayout comeValidareIDati = ViewBindings.findChildViewById(rootView, id);
      if (comeValidareIDati == null) {
        break missingId;
      }

      id = R.id.consensMail;
      EditText consensMail = ViewBindings.findChildViewById(rootView, id);
      if (consensMail == null) {
        break missingId;
      }

      id = R.id.consensMailLayout;
      ExtendedTextInputLayout consensMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (consensMailLayout == null) {
        break missingId;
      }

      id = R.id.consensPhoneLayout;
      ExtendedTextInputLayout consensPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (consensPhoneLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.editSection;
      LinearLayout editSection = ViewBindings.findChildViewById(rootView, id);
      if (editSection == null) {
        break missingId;
      }

      id = R.id.email_badge;
      TextView emailBadge = ViewBindings.findChildViewById(rootView, id);
      if (emailBadge == null) {
        break missingId;
      }

      id = R.id.email_subtext;
      TextView emailSubtext = ViewBindings.findChildViewById(rootView, id);
      if (emailSubtext == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_textLayout;
      TextView emailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout == null) {
        break missingId;
      }

      id = R.id.email_textLayout2;
      TextView emailTextLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout2 == null) {
        break missingId;
      }

      id = R.id.label_description_data;
      TextView labelDescriptionData = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionData == null) {
        break missingId;
      }

      id = R.id.label_modify_error;
      TextView labelModifyError = ViewBindings.findChildViewById(rootView, id);
      if (labelModifyError == null) {
        break missingId;
      }

      id = R.id.lastPoint;
      LinearLayout lastPoint = ViewBindings.findChildViewById(rootView, id);
      if (lastPoint == null) {
        break missingId;
      }

      id = R.id.menuItem3;
      LinearLayout menuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem3 == null) {
        break missingId;
      }

      id = R.id.percheValidareIDati;
      TextView percheValidareIDati = ViewBindings.findChildViewById(rootView, id);
      if (percheValidareIDati == null) {
        break missingId;
      }

      id = R.id.phone_badge;
      TextView phoneBadge = ViewBindings.findChildViewById(rootView, id);
      if (phoneBadge == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_description;
      TextView phoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_subtext;
      TextView phoneNumberSubtext = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSubtext == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      EditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.prefix_number;
      EditText prefixNumber = ViewBindings.findChildViewById(rootView, id);
      if (prefixNumber == null) {
        break missingId;
      }

      id = R.id.primoPunto;
      TextView primoPunto = ViewBindings.findChildViewById(rootView, id);
      if (primoPunto == null) {
        break missingId;
      }

      id = R.id.secondoPunto;
      TextView secondoPunto = ViewBindings.findChildViewById(rootView, id);
      if (secondoPunto == null) {
        break missingId;
      }

      id = R.id.terzoPunto;
      TextView terzoPunto = ViewBindings.findChildViewById(rootView, id);
      if (terzoPunto == null) {
        break missingId;
      }

      id = R.id.ultimoPunto;
      TextView ultimoPunto = ViewBindings.findChildViewById(rootView, id);
      if (ultimoPunto == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewSection;
      LinearLayout viewSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSection == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException, even though every child view was found.
      return new FragmentNewConsensDatiContattoBinding((LinearLayout) rootView, arrowImageConsens,
          btnAnnullaModifica, btnModifyContatti, btnSalvaContatti, btnValidaDati,
          comeValidareIDati, consensMail, consensMailLayout, consensPhoneLayout, constraintLayout3,
          editSection, emailBadge, emailSubtext, emailText, emailTextLayout, emailTextLayout2,
          labelDescriptionData, labelModifyError, lastPoint, menuItem3, percheValidareIDati,
          phoneBadge, phoneNumber, phoneNumberDescription, phoneNumberLayout, phoneNumberSubtext,
          phoneNumberText, prefixNumber, primoPunto, secondoPunto, terzoPunto, ultimoPunto, view3,
          viewSection);
    }
    // The id always comes from an R.id constant set just before the failing lookup, so the name is
    // resolved from the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
