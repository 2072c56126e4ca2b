/*
 * Holds typed references to the views of the layout R.layout.fragment_consens_data, so callers can
 * use fields instead of looking views up by id again and again. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind. Both paths end
 * in bind, which looks up each id under the root in a fixed order. It builds the instance through
 * the private constructor only when every lookup succeeds, and otherwise throws instead of
 * returning a partly filled object. Once built, the object only stores these references; it keeps
 * no other state and does not change the views itself.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. Every field is final and set once in the constructor, so a binding always points at the
 * tree it was built from. If the layout is inflated again, a new binding must be created; the old
 * one keeps pointing at the old views.
 */
public final class FragmentConsensDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view bind received, cast to
   * CoordinatorLayout, not a child found by id like the public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarConsensData;

  @NonNull
  public final ImageView arrowImageConsens;

  @NonNull
  public final TextView axaAssicurazioniLabel;

  @NonNull
  public final TextView axaAssicurazioniLabel2;

  /**
   * The four button fields use the app's own button class. A view with this id but of an unrelated
   * class is rejected when bind assigns it, not when this field is used later.
   */
  @NonNull
  public final AXAButton btnModifyConsensPrimary;

  @NonNull
  public final AXAButton btnModifyConsensSecondary;

  @NonNull
  public final AXAButton btnSendConsens;

  @NonNull
  public final AXAButton btnShowConsens;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarConsensData;

  @NonNull
  public final ConstraintLayout comeValidareIDati;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView descriptionConsensData;

  @NonNull
  public final TextView descriptionServiceStopPaper;

  @NonNull
  public final TextView emailSubtext;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTextLayout;

  @NonNull
  public final LinearLayout errorPrivacy;

  @NonNull
  public final ImageButton infoConsens;

  @NonNull
  public final ImageButton infoContact;

  @NonNull
  public final TextView labelConsensData;

  @NonNull
  public final TextView labelDescriptionConsensData;

  @NonNull
  public final TextView labelDescriptionData;

  @NonNull
  public final TextView labelModifyError;

  @NonNull
  public final TextView labelProfileConsensContactDataDescription;

  @NonNull
  public final LinearLayout lastPoint;

  @NonNull
  public final LinearLayout menuItem3;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ImageView paperImage;

  @NonNull
  public final TextView percheValidareIDati;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberSubtext;

  @NonNull
  public final TextView primoPunto;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView secondoPunto;

  @NonNull
  public final TextView statusServiceStopPaper;

  @NonNull
  public final LinearLayout statusServiceStopPaperLayout;

  @NonNull
  public final LinearLayout stopPaperContainer;

  @NonNull
  public final TextView subTitleConsensData;

  @NonNull
  public final TextView subTitleConsensDataIng;

  @NonNull
  public final TextView terzoPunto;

  @NonNull
  public final TextView titleConsensData;

  @NonNull
  public final TextView titleServiceStopPaper;

  @NonNull
  public final Toolbar toolbarConsensData;

  @NonNull
  public final TextView ultimoPunto;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted; it is only checked for
   * being present.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The parameters
   * follow the same alphabetical field order as the lookups in bind. Many of them share the type
   * TextView, so swapping two of them would still compile and would silently assign the wrong
   * views to the fields.
   */
  private FragmentConsensDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarConsensData, @NonNull ImageView arrowImageConsens,
      @NonNull TextView axaAssicurazioniLabel, @NonNull TextView axaAssicurazioniLabel2,
      @NonNull AXAButton btnModifyConsensPrimary, @NonNull AXAButton btnModifyConsensSecondary,
      @NonNull AXAButton btnSendConsens, @NonNull AXAButton btnShowConsens,
      @NonNull CollapsingToolbarLayout collapsingToolbarConsensData,
      @NonNull ConstraintLayout comeValidareIDati, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView descriptionConsensData, @NonNull TextView descriptionServiceStopPaper,
      @NonNull TextView emailSubtext, @NonNull TextView emailText,
      @NonNull TextView emailTextLayout, @NonNull LinearLayout errorPrivacy,
      @NonNull ImageButton infoConsens, @NonNull ImageButton infoContact,
      @NonNull TextView labelConsensData, @NonNull TextView labelDescriptionConsensData,
      @NonNull TextView labelDescriptionData, @NonNull TextView labelModifyError,
      @NonNull TextView labelProfileConsensContactDataDescription, @NonNull LinearLayout lastPoint,
      @NonNull LinearLayout menuItem3, @NonNull NestedScrollView nestedScrollView2,
      @NonNull ImageView paperImage, @NonNull TextView percheValidareIDati,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberSubtext,
      @NonNull TextView primoPunto, @NonNull ProgressBar progressBar2,
      @NonNull TextView secondoPunto, @NonNull TextView statusServiceStopPaper,
      @NonNull LinearLayout statusServiceStopPaperLayout,
      @NonNull LinearLayout stopPaperContainer, @NonNull TextView subTitleConsensData,
      @NonNull TextView subTitleConsensDataIng, @NonNull TextView terzoPunto,
      @NonNull TextView titleConsensData, @NonNull TextView titleServiceStopPaper,
      @NonNull Toolbar toolbarConsensData, @NonNull TextView ultimoPunto, @NonNull View view3) {
    this.rootView = rootView;
    this.appbarConsensData = appbarConsensData;
    this.arrowImageConsens = arrowImageConsens;
    this.axaAssicurazioniLabel = axaAssicurazioniLabel;
    this.axaAssicurazioniLabel2 = axaAssicurazioniLabel2;
    this.btnModifyConsensPrimary = btnModifyConsensPrimary;
    this.btnModifyConsensSecondary = btnModifyConsensSecondary;
    this.btnSendConsens = btnSendConsens;
    this.btnShowConsens = btnShowConsens;
    this.collapsingToolbarConsensData = collapsingToolbarConsensData;
    this.comeValidareIDati = comeValidareIDati;
    this.constraintLayout3 = constraintLayout3;
    this.descriptionConsensData = descriptionConsensData;
    this.descriptionServiceStopPaper = descriptionServiceStopPaper;
    this.emailSubtext = emailSubtext;
    this.emailText = emailText;
    this.emailTextLayout = emailTextLayout;
    this.errorPrivacy = errorPrivacy;
    this.infoConsens = infoConsens;
    this.infoContact = infoContact;
    this.labelConsensData = labelConsensData;
    this.labelDescriptionConsensData = labelDescriptionConsensData;
    this.labelDescriptionData = labelDescriptionData;
    this.labelModifyError = labelModifyError;
    this.labelProfileConsensContactDataDescription = labelProfileConsensContactDataDescription;
    this.lastPoint = lastPoint;
    this.menuItem3 = menuItem3;
    this.nestedScrollView2 = nestedScrollView2;
    this.paperImage = paperImage;
    this.percheValidareIDati = percheValidareIDati;
    this.phoneNumber = phoneNumber;
    this.phoneNumberSubtext = phoneNumberSubtext;
    this.primoPunto = primoPunto;
    this.progressBar2 = progressBar2;
    this.secondoPunto = secondoPunto;
    this.statusServiceStopPaper = statusServiceStopPaper;
    this.statusServiceStopPaperLayout = statusServiceStopPaperLayout;
    this.stopPaperContainer = stopPaperContainer;
    this.subTitleConsensData = subTitleConsensData;
    this.subTitleConsensDataIng = subTitleConsensDataIng;
    this.terzoPunto = terzoPunto;
    this.titleConsensData = titleConsensData;
    this.titleServiceStopPaper = titleServiceStopPaper;
    this.toolbarConsensData = toolbarConsensData;
    this.ultimoPunto = ultimoPunto;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsensDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching. Because there is no
    // parent, the inflater cannot turn the root's layout_ attributes into LayoutParams; the root
    // only gets them once some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls addView on
   * it. When attachToParent is false, parent may be null and is only used while inflating.
   */
  @NonNull
  public static FragmentConsensDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams of the parent's kind, but
    // always with attach set to false. With attach true, the inflater would return parent instead
    // of the layout's own root. Attaching is therefore done by hand just below.
    View root = inflater.inflate(R.layout.fragment_consens_data, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps root as the value handed to bind. Had the inflater
      // attached it, bind would have received parent and treated parent as the binding's root.
      parent.addView(root);
    }
    // A missing id or a root of the wrong type shows up here as an exception thrown by bind. When
    // attachToParent is true, root has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a CoordinatorLayout, whether or not it came
   * from the inflate methods. Ids are searched among the root's descendants, and no views are
   * created or changed here.
   */
  @NonNull
  public static FragmentConsensDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The labeled block lets every failed check jump past the constructor call straight to the
    // throw below. id is declared outside the block, so after a break it still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.appbar_consens_data;
      // Each result is assigned to a variable of the field's own type. If a view with this id
      // exists but its class does not fit that type, a ClassCastException is thrown on this line
      // instead of the missing-view exception.
      AppBarLayout appbarConsensData = ViewBindings.findChildViewById(rootView, id);
      if (appbarConsensData == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in layout order. If several ids are
      // missing, only the first one in this list is reported. For example, with both
      // arrowImageConsens and view3 absent, the message names arrowImageConsens.
      id = R.id.arrowImageConsens;
      ImageView arrowImageConsens = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageConsens == null) {
        break missingId;
      }

      id = R.id.axa_assicurazioni_label;
      TextView axaAssicurazioniLabel = ViewBindings.findChildViewById(rootView, id);
      if (axaAssicurazioniLabel == null) {
        break missingId;
      }

      id = R.id.axa_assicurazioni_label2;
      TextView axaAssicurazioniLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (axaAssicurazioniLabel2 == null) {
        break missingId;
      }

      id = R.id.btn_modify_consens_primary;
      AXAButton btnModifyConsensPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyConsensPrimary == null) {
        break missingId;
      }

      id = R.id.btn_modify_consens_secondary;
      AXAButton btnModifyConsensSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyConsensSecondary == null) {
        break missingId;
      }

      id = R.id.btn_send_consens;
      AXAButton btnSendConsens = ViewBindings.findChildViewById(rootView, id);
      if (btnSendConsens == null) {
        break missingId;
      }

      id = R.id.btn_show_consens;
      AXAButton btnShowConsens = ViewBindings.findChildViewById(rootView, id);
      if (btnShowConsens == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_consens_data;
      CollapsingToolbarLayout collapsingToolbarConsensData = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarConsensData == null) {
        break missingId;
      }

      id = R.id.comeValidareIDati;
      ConstraintLayout comeValidareIDati = ViewBindings.findChildViewById(rootView, id);
      if (comeValidareIDati == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.description_consens_data;
      TextView descriptionConsensData = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConsensData == null) {
        break missingId;
      }

      id = R.id.description_service_stop_paper;
      TextView descriptionServiceStopPaper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionServiceStopPaper == null) {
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

      id = R.id.error_privacy;
      LinearLayout errorPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (errorPrivacy == null) {
        break missingId;
      }

      id = R.id.info_consens;
      ImageButton infoConsens = ViewBindings.findChildViewById(rootView, id);
      if (infoConsens == null) {
        break missingId;
      }

      id = R.id.info_contact;
      ImageButton infoContact = ViewBindings.findChildViewById(rootView, id);
      if (infoContact == null) {
        break missingId;
      }

      id = R.id.label_consens_data;
      TextView labelConsensData = ViewBindings.findChildViewById(rootView, id);
      if (labelConsensData == null) {
        break missingId;
      }

      id = R.id.label_description_consens_data;
      TextView labelDescriptionConsensData = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionConsensData == null) {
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

      id = R.id.label_profile_consens_contact_data_description;
      TextView labelProfileConsensContactDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelProfileConsensContactDataDescription == null) {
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

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.paper_image;
      ImageView paperImage = ViewBindings.findChildViewById(rootView, id);
      if (paperImage == null) {
        break missingId;
      }

      id = R.id.percheValidareIDati;
      TextView percheValidareIDati = ViewBindings.findChildViewById(rootView, id);
      if (percheValidareIDati == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_subtext;
      TextView phoneNumberSubtext = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSubtext == null) {
        break missingId;
      }

      id = R.id.primoPunto;
      TextView primoPunto = ViewBindings.findChildViewById(rootView, id);
      if (primoPunto == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.secondoPunto;
      TextView secondoPunto = ViewBindings.findChildViewById(rootView, id);
      if (secondoPunto == null) {
        break missingId;
      }

      id = R.id.status_service_stop_paper;
      TextView statusServiceStopPaper = ViewBindings.findChildViewById(rootView, id);
      if (statusServiceStopPaper == null) {
        break missingId;
      }

      id = R.id.status_service_stop_paper_layout;
      LinearLayout statusServiceStopPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusServiceStopPaperLayout == null) {
        break missingId;
      }

      id = R.id.stop_paper_container;
      LinearLayout stopPaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopPaperContainer == null) {
        break missingId;
      }

      id = R.id.subTitle_consens_data;
      TextView subTitleConsensData = ViewBindings.findChildViewById(rootView, id);
      if (subTitleConsensData == null) {
        break missingId;
      }

      id = R.id.subTitle_consens_data_ing;
      TextView subTitleConsensDataIng = ViewBindings.findChildViewById(rootView, id);
      if (subTitleConsensDataIng == null) {
        break missingId;
      }

      id = R.id.terzoPunto;
      TextView terzoPunto = ViewBindings.findChildViewById(rootView, id);
      if (terzoPunto == null) {
        break missingId;
      }

      id = R.id.title_consens_data;
      TextView titleConsensData = ViewBindings.findChildViewById(rootView, id);
      if (titleConsensData == null) {
        break missingId;
      }

      id = R.id.title_service_stop_paper;
      TextView titleServiceStopPaper = ViewBindings.findChildViewById(rootView, id);
      if (titleServiceStopPaper == null) {
        break missingId;
      }

      id = R.id.toolbar_consens_data;
      Toolbar toolbarConsensData = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConsensData == null) {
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

      // Reached only when every id was found. This cast is the one place where the root's own type
      // is checked. A root that is not a CoordinatorLayout therefore passes all the lookups above
      // and then fails here with a ClassCastException.
      return new FragmentConsensDataBinding((CoordinatorLayout) rootView, appbarConsensData,
          arrowImageConsens, axaAssicurazioniLabel, axaAssicurazioniLabel2,
          btnModifyConsensPrimary, btnModifyConsensSecondary, btnSendConsens, btnShowConsens,
          collapsingToolbarConsensData, comeValidareIDati, constraintLayout3, descriptionConsensData,
          descriptionServiceStopPaper, emailSubtext, emailText, emailTextLayout, errorPrivacy,
          infoConsens, infoContact, labelConsensData, labelDescriptionConsensData,
          labelDescriptionData, labelModifyError, labelProfileConsensContactDataDescription,
          lastPoint, menuItem3, nestedScrollView2, paperImage, percheValidareIDati, phoneNumber,
          phoneNumberSubtext, primoPunto, progressBar2, secondoPunto, statusServiceStopPaper,
          statusServiceStopPaperLayout, stopPaperContainer, subTitleConsensData,
          subTitleConsensDataIng, terzoPunto, titleConsensData, titleServiceStopPaper,
          toolbarConsensData, ultimoPunto, view3);
    }
    // getResourceName returns the full package:type/entry form. If appbar_consens_data is the
    // first id missing, the text is the app's package followed by ":id/appbar_consens_data".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so no binding object exists
    // unless all its views do.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
