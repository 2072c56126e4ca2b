/*
 * Looks up the views of the fragment_preventivi_detail layout by id and keeps them as typed final
 * fields, so callers reach each widget without their own lookups. Both inflate overloads inflate
 * the layout and pass the new root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks the ids one by one in a fixed order and binds the preventivi_ivass child
 * through PreventiviIvassBinding. It builds an instance only once every view is found, and
 * otherwise throws naming the first missing id. The object holds nothing but these references, and
 * getRoot returns the same root that was bound.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Instances come only from bind, because the constructor is private, so every instance has all of
 * its view fields set and none of them null.
 */
public final class FragmentPreventiviDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object that was passed to bind, cast to ConstraintLayout
   * there; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView banner;

  @NonNull
  public final AXAButton button;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView contactAgencyText;

  @NonNull
  public final LinearLayout coperturaContainer;

  @NonNull
  public final RecyclerView coveragesList;

  @NonNull
  public final LinearLayout descriptionDetails0;

  @NonNull
  public final LinearLayout descriptionDetails1;

  @NonNull
  public final LinearLayout descriptionDetailsContainer;

  @NonNull
  public final TextView downLoadDocumentPreContracts;

  @NonNull
  public final TextView fieldCopertura;

  @NonNull
  public final TextView fieldPremio;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerReg51Cta;

  @NonNull
  public final LinearLayout fractionContainer;

  @NonNull
  public final TextView fractionLabel;

  @NonNull
  public final TextView fractionValue;

  @NonNull
  public final TextView fractionalAmount;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCoverages;

  @NonNull
  public final TextView labelPremio;

  @NonNull
  public final LinearLayout normalStateContainer;

  @NonNull
  public final TextView numeroPropostaLabel;

  @NonNull
  public final TextView numeroPropostaValue;

  /**
   * Holds a binding object rather than a View, because the preventivi_ivass element is bound
   * through PreventiviIvassBinding.bind; its own views are reached through this object's fields.
   */
  @NonNull
  public final PreventiviIvassBinding preventiviIvass;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView timerCta;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout validitaPropostaAlContainer;

  @NonNull
  public final TextView validitaPropostaAlLabel;

  @NonNull
  public final TextView validitaPropostaAlValue;

  @NonNull
  public final LinearLayout validitaPropostaDalContainer;

  @NonNull
  public final TextView validitaPropostaDalLabel;

  @NonNull
  public final TextView validitaPropostaDalValue;

  /**
   * Only stores the references; all checks for missing views happen in bind before this is
   * reached, so no argument can be null here.
   */
  private FragmentPreventiviDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertMessage, @NonNull TextView amount, @NonNull AppBarLayout appbar,
      @NonNull TextView banner, @NonNull AXAButton button,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView contactAgencyText,
      @NonNull LinearLayout coperturaContainer, @NonNull RecyclerView coveragesList,
      @NonNull LinearLayout descriptionDetails0, @NonNull LinearLayout descriptionDetails1,
      @NonNull LinearLayout descriptionDetailsContainer,
      @NonNull TextView downLoadDocumentPreContracts, @NonNull TextView fieldCopertura,
      @NonNull TextView fieldPremio, @NonNull LinearLayout footer,
      @NonNull TextView footerReg51Cta, @NonNull LinearLayout fractionContainer,
      @NonNull TextView fractionLabel, @NonNull TextView fractionValue,
      @NonNull TextView fractionalAmount, @NonNull TextView label, @NonNull TextView labelCoverages,
      @NonNull TextView labelPremio, @NonNull LinearLayout normalStateContainer,
      @NonNull TextView numeroPropostaLabel, @NonNull TextView numeroPropostaValue,
      @NonNull PreventiviIvassBinding preventiviIvass, @NonNull NestedScrollView scrollView,
      @NonNull TextView timerCta, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout validitaPropostaAlContainer,
      @NonNull TextView validitaPropostaAlLabel, @NonNull TextView validitaPropostaAlValue,
      @NonNull LinearLayout validitaPropostaDalContainer,
      @NonNull TextView validitaPropostaDalLabel, @NonNull TextView validitaPropostaDalValue) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.amount = amount;
    this.appbar = appbar;
    this.banner = banner;
    this.button = button;
    this.collapsingToolbar = collapsingToolbar;
    this.contactAgencyText = contactAgencyText;
    this.coperturaContainer = coperturaContainer;
    this.coveragesList = coveragesList;
    this.descriptionDetails0 = descriptionDetails0;
    this.descriptionDetails1 = descriptionDetails1;
    this.descriptionDetailsContainer = descriptionDetailsContainer;
    this.downLoadDocumentPreContracts = downLoadDocumentPreContracts;
    this.fieldCopertura = fieldCopertura;
    this.fieldPremio = fieldPremio;
    this.footer = footer;
    this.footerReg51Cta = footerReg51Cta;
    this.fractionContainer = fractionContainer;
    this.fractionLabel = fractionLabel;
    this.fractionValue = fractionValue;
    this.fractionalAmount = fractionalAmount;
    this.label = label;
    this.labelCoverages = labelCoverages;
    this.labelPremio = labelPremio;
    this.normalStateContainer = normalStateContainer;
    this.numeroPropostaLabel = numeroPropostaLabel;
    this.numeroPropostaValue = numeroPropostaValue;
    this.preventiviIvass = preventiviIvass;
    this.scrollView = scrollView;
    this.timerCta = timerCta;
    this.title = title;
    this.toolbar = toolbar;
    this.validitaPropostaAlContainer = validitaPropostaAlContainer;
    this.validitaPropostaAlLabel = validitaPropostaAlLabel;
    this.validitaPropostaAlValue = validitaPropostaAlValue;
    this.validitaPropostaDalContainer = validitaPropostaDalContainer;
    this.validitaPropostaDalLabel = validitaPropostaDalLabel;
    this.validitaPropostaDalValue = validitaPropostaDalValue;
  }

  /**
   * Returns the root stored at bind time, so fragment code can use it as the view it shows; each
   * call gives the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without any parent's LayoutParams and
   * is not added to any view group; the caller must attach it.
   */
  @NonNull
  public static FragmentPreventiviDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is used only to supply LayoutParams during inflation; adding the view
   * happens separately below, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentPreventiviDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the inflater returns the inflated
    // root itself rather than the parent, and bind below always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_preventivi_detail, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first id, in the order below, that has no matching
   * view under rootView. It throws a ClassCastException if rootView is not a ConstraintLayout. If
   * every view is present, it returns a new binding holding all of them.
   */
  @NonNull
  public static FragmentPreventiviDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labelled block is used instead of early returns, so every failed lookup shares the single
    // error path after the block, and id still holds the value that failed.
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was missing;
      // the order of these steps decides which id is reported when several are absent.
      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.button;
      AXAButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contact_agency_text;
      TextView contactAgencyText = ViewBindings.findChildViewById(rootView, id);
      if (contactAgencyText == null) {
        break missingId;
      }

      id = R.id.coperturaContainer;
      LinearLayout coperturaContainer = ViewBindings.findChildViewById(rootView, id);
      if (coperturaContainer == null) {
        break missingId;
      }

      id = R.id.coverages_list;
      RecyclerView coveragesList = ViewBindings.findChildViewById(rootView, id);
      if (coveragesList == null) {
        break missingId;
      }

      id = R.id.description_details_0;
      LinearLayout descriptionDetails0 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetails0 == null) {
        break missingId;
      }

      id = R.id.description_details_1;
      LinearLayout descriptionDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetails1 == null) {
        break missingId;
      }

      id = R.id.description_details_container;
      LinearLayout descriptionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.downLoadDocumentPreContracts;
      TextView downLoadDocumentPreContracts = ViewBindings.findChildViewById(rootView, id);
      if (downLoadDocumentPreContracts == null) {
        break missingId;
      }

      id = R.id.fieldCopertura;
      TextView fieldCopertura = ViewBindings.findChildViewById(rootView, id);
      if (fieldCopertura == null) {
        break missingId;
      }

      id = R.id.field_premio;
      TextView fieldPremio = ViewBindings.findChildViewById(rootView, id);
      if (fieldPremio == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerReg51Cta;
      TextView footerReg51Cta = ViewBindings.findChildViewById(rootView, id);
      if (footerReg51Cta == null) {
        break missingId;
      }

      id = R.id.fraction_container;
      LinearLayout fractionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fractionContainer == null) {
        break missingId;
      }

      id = R.id.fraction_label;
      TextView fractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fractionLabel == null) {
        break missingId;
      }

      id = R.id.fraction_value;
      TextView fractionValue = ViewBindings.findChildViewById(rootView, id);
      if (fractionValue == null) {
        break missingId;
      }

      id = R.id.fractional_amount;
      TextView fractionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (fractionalAmount == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_coverages;
      TextView labelCoverages = ViewBindings.findChildViewById(rootView, id);
      if (labelCoverages == null) {
        break missingId;
      }

      id = R.id.label_premio;
      TextView labelPremio = ViewBindings.findChildViewById(rootView, id);
      if (labelPremio == null) {
        break missingId;
      }

      id = R.id.normalStateContainer;
      LinearLayout normalStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalStateContainer == null) {
        break missingId;
      }

      id = R.id.numero_proposta_label;
      TextView numeroPropostaLabel = ViewBindings.findChildViewById(rootView, id);
      if (numeroPropostaLabel == null) {
        break missingId;
      }

      id = R.id.numero_proposta_value;
      TextView numeroPropostaValue = ViewBindings.findChildViewById(rootView, id);
      if (numeroPropostaValue == null) {
        break missingId;
      }

      id = R.id.preventivi_ivass;
      // Looked up as a plain View rather than a widget type, since it is wrapped in its own
      // binding below instead of being stored directly.
      View preventiviIvass = ViewBindings.findChildViewById(rootView, id);
      if (preventiviIvass == null) {
        break missingId;
      }
      // This nested bind runs at this point in the order, after numero_proposta_value is found and
      // before scrollView and the later ids are looked up.
      PreventiviIvassBinding binding_preventiviIvass = PreventiviIvassBinding.bind(preventiviIvass);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timer_cta;
      TextView timerCta = ViewBindings.findChildViewById(rootView, id);
      if (timerCta == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validita_proposta_al_container;
      LinearLayout validitaPropostaAlContainer = ViewBindings.findChildViewById(rootView, id);
      if (validitaPropostaAlContainer == null) {
        break missingId;
      }

      id = R.id.validita_proposta_al_label;
      TextView validitaPropostaAlLabel = ViewBindings.findChildViewById(rootView, id);
      if (validitaPropostaAlLabel == null) {
        break missingId;
      }

      id = R.id.validita_proposta_al_value;
      TextView validitaPropostaAlValue = ViewBindings.findChildViewById(rootView, id);
      if (validitaPropostaAlValue == null) {
        break missingId;
      }

      id = R.id.validita_proposta_dal_container;
      LinearLayout validitaPropostaDalContainer = ViewBindings.findChildViewById(rootView, id);
      if (validitaPropostaDalContainer == null) {
        break missingId;
      }

      id = R.id.validita_proposta_dal_label;
      TextView validitaPropostaDalLabel = ViewBindings.findChildViewById(rootView, id);
      if (validitaPropostaDalLabel == null) {
        break missingId;
      }

      // Last required lookup; reaching past this check means all the views above were found.
      id = R.id.validita_proposta_dal_value;
      TextView validitaPropostaDalValue = ViewBindings.findChildViewById(rootView, id);
      if (validitaPropostaDalValue == null) {
        break missingId;
      }

      // Only the root is cast here; the other views get their types from the generic result of
      // findChildViewById, which is assigned to typed locals above.
      return new FragmentPreventiviDetailBinding((ConstraintLayout) rootView, alertMessage, amount,
          appbar, banner, button, collapsingToolbar, contactAgencyText, coperturaContainer,
          coveragesList, descriptionDetails0, descriptionDetails1, descriptionDetailsContainer,
          downLoadDocumentPreContracts, fieldCopertura, fieldPremio, footer, footerReg51Cta,
          fractionContainer, fractionLabel, fractionValue, fractionalAmount, label, labelCoverages,
          labelPremio, normalStateContainer, numeroPropostaLabel, numeroPropostaValue,
          binding_preventiviIvass, scrollView, timerCta, title, toolbar,
          validitaPropostaAlContainer, validitaPropostaAlLabel, validitaPropostaAlValue,
          validitaPropostaDalContainer, validitaPropostaDalLabel, validitaPropostaDalValue);
    }
    // Reached only by a break, so id is the first missing one; for example, if alert_message is
    // found but amount is not, id holds R.id.amount, and getResourceName gives a string of the
    // form package:id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message carries the full resource name,
    // so a layout that lacks a view fails here at bind time rather than later when the field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
