/*
 * Gives typed access to the views of the footer_layout layout: an agency text, icon, phone and
 * email images, a separator, a contact AXAButton and two LinearLayout containers under a
 * RelativeLayout root. Both inflate methods end in bind, which looks up each child view and only
 * then builds the instance through the private constructor. A binding is never returned
 * half-filled, so every public field is non-null for as long as the binding exists.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FooterLayoutBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, whose return type narrows View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentIconsContainer;

  @NonNull
  public final ImageView agenziaEmail;

  @NonNull
  public final ImageView agenziaIcon;

  @NonNull
  public final ImageView agenziaPhone;

  @NonNull
  public final View agenziaSeparator;

  @NonNull
  public final TextView agenziaText;

  @NonNull
  public final AXAButton contactButton;

  @NonNull
  public final LinearLayout ctaContainer;

  private FooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agentIconsContainer, @NonNull ImageView agenziaEmail,
      @NonNull ImageView agenziaIcon, @NonNull ImageView agenziaPhone,
      @NonNull View agenziaSeparator, @NonNull TextView agenziaText,
      @NonNull AXAButton contactButton, @NonNull LinearLayout ctaContainer) {
    this.rootView = rootView;
    this.agentIconsContainer = agentIconsContainer;
    this.agenziaEmail = agenziaEmail;
    this.agenziaIcon = agenziaIcon;
    this.agenziaPhone = agenziaPhone;
    this.agenziaSeparator = agenziaSeparator;
    this.agenziaText = agenziaText;
    this.contactButton = contactButton;
    this.ctaContainer = ctaContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a given parent only supplies layout parameters; the
    // actual attaching happens in addView below.
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in this order, and the first one that returns null breaks out at once, skipping
    // the rest.
    missingId: {
      id = R.id.agentIconsContainer;
      LinearLayout agentIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentIconsContainer == null) {
        break missingId;
      }

      id = R.id.agenziaEmail;
      ImageView agenziaEmail = ViewBindings.findChildViewById(rootView, id);
      if (agenziaEmail == null) {
        break missingId;
      }

      id = R.id.agenziaIcon;
      ImageView agenziaIcon = ViewBindings.findChildViewById(rootView, id);
      if (agenziaIcon == null) {
        break missingId;
      }

      id = R.id.agenziaPhone;
      ImageView agenziaPhone = ViewBindings.findChildViewById(rootView, id);
      if (agenziaPhone == null) {
        break missingId;
      }

      id = R.id.agenziaSeparator;
      View agenziaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (agenziaSeparator == null) {
        break missingId;
      }

      id = R.id.agenziaText;
      TextView agenziaText = ViewBindings.findChildViewById(rootView, id);
      if (agenziaText == null) {
        break missingId;
      }

      id = R.id.contactButton;
      AXAButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      // Casting throws ClassCastException if bind gets a root view that is not a RelativeLayout,
      // even when every child was found.
      return new FooterLayoutBinding((RelativeLayout) rootView, agentIconsContainer, agenziaEmail,
          agenziaIcon, agenziaPhone, agenziaSeparator, agenziaText, contactButton, ctaContainer);
    }
    // Reached only through a break. For example, if agenziaEmail is absent, id is
    // R.id.agenziaEmail and the message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
