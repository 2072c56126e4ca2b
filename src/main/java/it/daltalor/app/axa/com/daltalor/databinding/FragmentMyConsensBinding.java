/*
 * Gives typed access to the fragment_my_consens layout, whose root is a LinearLayout with
 * thirty-five required descendants. These include toolbar and app bar parts, labels, mail and
 * phone EditTexts with confirm counterparts, info buttons, a switch, two AXAButton views and a
 * scroll view. inflate builds the tree and passes its root to bind. bind resolves each child by id
 * in a fixed order, then passes all of them to the private constructor. Nothing else is stored,
 * and a layout lacking any one child yields an exception instead of a binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentMyConsensBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. That method is typed as LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarMyConsens;

  @NonNull
  public final TextView axaAssicurazioniLabel;

  @NonNull
  public final TextView axaAssicurazioniLabel2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarMyConsens;

  /**
   * confirmMail and consensMail are plain EditTexts looked up separately from the
   * ExtendedTextInputLayout fields. The binding holds each input and each wrapper as independent
   * references.
   */
  @NonNull
  public final EditText confirmMail;

  /**
   * This is one of four ExtendedTextInputLayout fields, alongside consensConfirmPhoneLayout,
   * consensMailLayout and consensPhoneLayout. Each must be that class or a subclass in the layout,
   * or the assignment in bind fails.
   */
  @NonNull
  public final ExtendedTextInputLayout consensConfirmMailLayout;

  @NonNull
  public final ExtendedTextInputLayout consensConfirmPhoneLayout;

  @NonNull
  public final LinearLayout consensLayout;

  @NonNull
  public final EditText consensMail;

  @NonNull
  public final ExtendedTextInputLayout consensMailLayout;

  @NonNull
  public final ExtendedTextInputLayout consensPhoneLayout;

  /**
   * consensSection and stopCartaSection are LinearLayout containers bound alongside the views
   * inside them. A caller can act on a whole section through its container while the inner views
   * stay individually reachable.
   */
  @NonNull
  public final LinearLayout consensSection;

  @NonNull
  public final LinearLayout footerProfile;

  /**
   * This is a RelativeLayout, not a ProgressBar. Any progress view inside it is not bound here and
   * must be reached through this container.
   */
  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  /**
   * This is one of three ImageButtons with info_ ids. The binding sets no listeners on any view,
   * so callers attach click handling after bind returns.
   */
  @NonNull
  public final ImageButton infoConsensData;

  @NonNull
  public final ImageButton infoContactData;

  @NonNull
  public final ImageButton infoStopCarta;

  @NonNull
  public final TextView modifyConsensDataSubtitle;

  @NonNull
  public final TextView modifyConsensDataTitle;

  @NonNull
  public final TextView modifyContactDataSubtitle;

  @NonNull
  public final TextView modifyContactDataTitle;

  @NonNull
  public final TextView modifyStopCartaTitle;

  @NonNull
  public final LinearLayout myConsesnList;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText phoneNumberConfirm;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneTitleConfirm;

  /**
   * The prefix and the number are separate EditTexts, and each has a confirm field, so four phone
   * inputs are bound in all.
   */
  @NonNull
  public final EditText prefixNumber;

  @NonNull
  public final EditText prefixNumberConfirm;

  @NonNull
  public final AXAButton reset;

  @NonNull
  public final AXAButton saveProfile;

  /**
   * The NestedScrollView is a descendant, not the root, so it is found by id like every other view
   * here.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout stopCartaSection;

  /**
   * This is the framework android.widget.Switch. The view with id switchStopCarta must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchStopCarta;

  @NonNull
  public final Toolbar toolbarMyConsens;

  /**
   * The constructor is private, so every instance comes from bind with checked views. The argument
   * order must match the call in bind exactly. Many parameters share a type, for example nine
   * TextViews and six EditTexts, so a swapped pair would still compile and bind the wrong views.
   */
  private FragmentMyConsensBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarMyConsens, @NonNull TextView axaAssicurazioniLabel,
      @NonNull TextView axaAssicurazioniLabel2,
      @NonNull CollapsingToolbarLayout collapsingToolbarMyConsens, @NonNull EditText confirmMail,
      @NonNull ExtendedTextInputLayout consensConfirmMailLayout,
      @NonNull ExtendedTextInputLayout consensConfirmPhoneLayout, @NonNull LinearLayout consensLayout,
      @NonNull EditText consensMail, @NonNull ExtendedTextInputLayout consensMailLayout,
      @NonNull ExtendedTextInputLayout consensPhoneLayout, @NonNull LinearLayout consensSection,
      @NonNull LinearLayout footerProfile, @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull ImageButton infoConsensData, @NonNull ImageButton infoContactData,
      @NonNull ImageButton infoStopCarta, @NonNull TextView modifyConsensDataSubtitle,
      @NonNull TextView modifyConsensDataTitle, @NonNull TextView modifyContactDataSubtitle,
      @NonNull TextView modifyContactDataTitle, @NonNull TextView modifyStopCartaTitle,
      @NonNull LinearLayout myConsesnList, @NonNull EditText phoneNumber,
      @NonNull EditText phoneNumberConfirm, @NonNull TextView phoneTitle,
      @NonNull TextView phoneTitleConfirm, @NonNull EditText prefixNumber,
      @NonNull EditText prefixNumberConfirm, @NonNull AXAButton reset,
      @NonNull AXAButton saveProfile, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout stopCartaSection, @NonNull Switch switchStopCarta,
      @NonNull Toolbar toolbarMyConsens) {
    this.rootView = rootView;
    this.appbarMyConsens = appbarMyConsens;
    this.axaAssicurazioniLabel = axaAssicurazioniLabel;
    this.axaAssicurazioniLabel2 = axaAssicurazioniLabel2;
    this.collapsingToolbarMyConsens = collapsingToolbarMyConsens;
    this.confirmMail = confirmMail;
    this.consensConfirmMailLayout = consensConfirmMailLayout;
    this.consensConfirmPhoneLayout = consensConfirmPhoneLayout;
    this.consensLayout = consensLayout;
    this.consensMail = consensMail;
    this.consensMailLayout = consensMailLayout;
    this.consensPhoneLayout = consensPhoneLayout;
    this.consensSection = consensSection;
    this.footerProfile = footerProfile;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.infoConsensData = infoConsensData;
    this.infoContactData = infoContactData;
    this.infoStopCarta = infoStopCarta;
    this.modifyConsensDataSubtitle = modifyConsensDataSubtitle;
    this.modifyConsensDataTitle = modifyConsensDataTitle;
    this.modifyContactDataSubtitle = modifyContactDataSubtitle;
    this.modifyContactDataTitle = modifyContactDataTitle;
    this.modifyStopCartaTitle = modifyStopCartaTitle;
    this.myConsesnList = myConsesnList;
    this.phoneNumber = phoneNumber;
    this.phoneNumberConfirm = phoneNumberConfirm;
    this.phoneTitle = phoneTitle;
    this.phoneTitleConfirm = phoneTitleConfirm;
    this.prefixNumber = prefixNumber;
    this.prefixNumberConfirm = prefixNumberConfirm;
    this.reset = reset;
    this.saveProfile = saveProfile;
    this.scroll = scroll;
    this.stopCartaSection = stopCartaSection;
    this.switchStopCarta = switchStopCarta;
    this.toolbarMyConsens = toolbarMyConsens;
  }

  /**
   * This returns the root given to bind. Placing it in a container or setting it as content is
   * left to the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and no attachment. The caller then places getRoot() wherever it
   * is needed.
   */
  @NonNull
  public static FragmentMyConsensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so it returns the inflated root and not parent. The
   * returned binding therefore wraps the layout root whether or not addView runs. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMyConsensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_consens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds all the required ids, such as a root inflated
   * elsewhere. findChildViewById searches the descendants of rootView, so children may sit at any
   * depth below it.
   */
  @NonNull
  public static FragmentMyConsensBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Up to thirty-five lookups run before the constructor. For example, if consensMail, the
      // ninth, is missing, eight lookups succeed, the block breaks with id holding
      // R.id.consensMail, and no later view is searched.
      id = R.id.appbar_my_consens;
      AppBarLayout appbarMyConsens = ViewBindings.findChildViewById(rootView, id);
      if (appbarMyConsens == null) {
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

      id = R.id.collapsing_toolbar_my_consens;
      CollapsingToolbarLayout collapsingToolbarMyConsens = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarMyConsens == null) {
        break missingId;
      }

      id = R.id.confirmMail;
      EditText confirmMail = ViewBindings.findChildViewById(rootView, id);
      if (confirmMail == null) {
        break missingId;
      }

      id = R.id.consensConfirmMailLayout;
      ExtendedTextInputLayout consensConfirmMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (consensConfirmMailLayout == null) {
        break missingId;
      }

      id = R.id.consensConfirmPhoneLayout;
      ExtendedTextInputLayout consensConfirmPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (consensConfirmPhoneLayout == null) {
        break missingId;
      }

      id = R.id.consens_layout;
      LinearLayout consensLayout = ViewBindings.findChildViewById(rootView, id);
      if (consensLayout == null) {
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

      id = R.id.consensSection;
      LinearLayout consensSection = ViewBindings.findChildViewById(rootView, id);
      if (consensSection == null) {
        break missingId;
      }

      id = R.id.footer_profile;
      LinearLayout footerProfile = ViewBindings.findChildViewById(rootView, id);
      if (footerProfile == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.info_consens_data;
      ImageButton infoConsensData = ViewBindings.findChildViewById(rootView, id);
      if (infoConsensData == null) {
        break missingId;
      }

      id = R.id.info_contact_data;
      ImageButton infoContactData = ViewBindings.findChildViewById(rootView, id);
      if (infoContactData == null) {
        break missingId;
      }

      id = R.id.info_stop_carta;
      ImageButton infoStopCarta = ViewBindings.findChildViewById(rootView, id);
      if (infoStopCarta == null) {
        break missingId;
      }

      id = R.id.modify_consens_data_subtitle;
      TextView modifyConsensDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyConsensDataSubtitle == null) {
        break missingId;
      }

      id = R.id.modify_consens_data_title;
      TextView modifyConsensDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyConsensDataTitle == null) {
        break missingId;
      }

      id = R.id.modify_contact_data_subtitle;
      TextView modifyContactDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyContactDataSubtitle == null) {
        break missingId;
      }

      id = R.id.modify_contact_data_title;
      TextView modifyContactDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyContactDataTitle == null) {
        break missingId;
      }

      id = R.id.modify_stop_carta_title;
      TextView modifyStopCartaTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyStopCartaTitle == null) {
        break missingId;
      }

      id = R.id.my_consesn_list;
      LinearLayout myConsesnList = ViewBindings.findChildViewById(rootView, id);
      if (myConsesnList == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_confirm;
      EditText phoneNumberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberConfirm == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_title_confirm;
      TextView phoneTitleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleConfirm == null) {
        break missingId;
      }

      id = R.id.prefix_number;
      EditText prefixNumber = ViewBindings.findChildViewById(rootView, id);
      if (prefixNumber == null) {
        break missingId;
      }

      id = R.id.prefix_number_confirm;
      EditText prefixNumberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (prefixNumberConfirm == null) {
        break missingId;
      }

      id = R.id.reset;
      // findChildViewById is generic, so assigning its result to AXAButton inserts a checked cast.
      // The view with id reset must be an AXAButton or a subclass, or ClassCastException is thrown
      // here instead of the missing-view exception.
      AXAButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save_profile;
      AXAButton saveProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveProfile == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.stopCartaSection;
      LinearLayout stopCartaSection = ViewBindings.findChildViewById(rootView, id);
      if (stopCartaSection == null) {
        break missingId;
      }

      id = R.id.switchStopCarta;
      Switch switchStopCarta = ViewBindings.findChildViewById(rootView, id);
      if (switchStopCarta == null) {
        break missingId;
      }

      id = R.id.toolbar_my_consens;
      Toolbar toolbarMyConsens = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyConsens == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout still
      // runs all thirty-five searches and then fails here with ClassCastException.
      return new FragmentMyConsensBinding((LinearLayout) rootView, appbarMyConsens,
          axaAssicurazioniLabel, axaAssicurazioniLabel2, collapsingToolbarMyConsens, confirmMail,
          consensConfirmMailLayout, consensConfirmPhoneLayout, consensLayout, consensMail,
          consensMailLayout, consensPhoneLayout, consensSection, footerProfile,
          fragmentProgressBarContent, infoConsensData, infoContactData, infoStopCarta,
          modifyConsensDataSubtitle, modifyConsensDataTitle, modifyContactDataSubtitle,
          modifyContactDataTitle, modifyStopCartaTitle, myConsesnList, phoneNumber,
          phoneNumberConfirm, phoneTitle, phoneTitleConfirm, prefixNumber, prefixNumberConfirm,
          reset, saveProfile, scroll, stopCartaSection, switchStopCarta, toolbarMyConsens);
    }
    // id still holds the last value assigned, which is the child that was not found.
    // getResourceName resolves it to a package:id/name string, for example one ending in
    // id/save_profile when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares nothing and callers need no try block.
    // The message carries the resolved name of the first missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
