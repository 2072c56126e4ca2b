/*
 * Wraps the inflated nav_layout view tree and exposes each required child as a typed, non-null
 * public field, so callers avoid repeated findViewById calls. Instances come only from bind. bind
 * can be called directly on an existing root, or reached through the two inflate overloads, which
 * inflate the layout and then delegate to it. bind resolves the children in a fixed order and
 * stops at the first one it cannot find, turning that id into a resource name for a
 * NullPointerException. Otherwise it hands every view to the private constructor, which only
 * stores them. The fields are final, so a binding describes one view tree for its whole life and
 * must be rebuilt for a newly inflated layout.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.SovraLandingMenuElement;
import it.daltalor.app.axa.com.daltalor.widget.TouchableViewPager;

public final class NavLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to RelativeLayout.
   * bind casts the root to this type only after all child lookups succeed, so a root of another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind has already
   * checked is non-null, so callers can use the fields without null checks.
   */
  @NonNull
  public final LinearLayout agentContainer;

  @NonNull
  public final TouchableViewPager agentsPager;

  @NonNull
  public final TabLayout agentsTabLayout;

  @NonNull
  public final View dividerNavCarrozzerie;

  @NonNull
  public final Button navAutoperizia;

  @NonNull
  public final View navAutoperiziaDivider;

  @NonNull
  public final Button navCarrozzerie;

  @NonNull
  public final ImageButton navClose;

  @NonNull
  public final Button navContacts;

  @NonNull
  public final View navContactsDivider;

  @NonNull
  public final Button navDocuments;

  @NonNull
  public final View navDocumentsDivider;

  @NonNull
  public final Button navIncidents;

  @NonNull
  public final View navIncidentsDivider;

  @NonNull
  public final Button navInventory;

  @NonNull
  public final View navInventoryDivider;

  @NonNull
  public final Button navMyCardHealth;

  @NonNull
  public final View navMyCardHealthDivider;

  @NonNull
  public final Button navMyHealthArea;

  @NonNull
  public final View navMyHealthAreaDivider;

  @NonNull
  public final RelativeLayout navNotification;

  @NonNull
  public final Button navPreventivi;

  @NonNull
  public final View navPreventiviDivider;

  @NonNull
  public final SovraLandingMenuElement navPrivacy;

  @NonNull
  public final View navPrivacyDivider;

  @NonNull
  public final Button navProfile;

  @NonNull
  public final View navProfileDivider;

  @NonNull
  public final View navProfileNameDivider;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so the only route to an instance is bind, which guarantees that no argument is null.
   */
  private NavLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agentContainer,
      @NonNull TouchableViewPager agentsPager, @NonNull TabLayout agentsTabLayout,
      @NonNull View dividerNavCarrozzerie, @NonNull Button navAutoperizia,
      @NonNull View navAutoperiziaDivider, @NonNull Button navCarrozzerie,
      @NonNull ImageButton navClose, @NonNull Button navContacts, @NonNull View navContactsDivider,
      @NonNull Button navDocuments, @NonNull View navDocumentsDivider,
      @NonNull Button navIncidents, @NonNull View navIncidentsDivider,
      @NonNull Button navInventory, @NonNull View navInventoryDivider,
      @NonNull Button navMyCardHealth, @NonNull View navMyCardHealthDivider,
      @NonNull Button navMyHealthArea, @NonNull View navMyHealthAreaDivider,
      @NonNull RelativeLayout navNotification, @NonNull Button navPreventivi,
      @NonNull View navPreventiviDivider, @NonNull SovraLandingMenuElement navPrivacy,
      @NonNull View navPrivacyDivider, @NonNull Button navProfile, @NonNull View navProfileDivider,
      @NonNull View navProfileNameDivider, @NonNull TextView notificationBadge,
      @NonNull TextView profileName, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.agentContainer = agentContainer;
    this.agentsPager = agentsPager;
    this.agentsTabLayout = agentsTabLayout;
    this.dividerNavCarrozzerie = dividerNavCarrozzerie;
    this.navAutoperizia = navAutoperizia;
    this.navAutoperiziaDivider = navAutoperiziaDivider;
    this.navCarrozzerie = navCarrozzerie;
    this.navClose = navClose;
    this.navContacts = navContacts;
    this.navContactsDivider = navContactsDivider;
    this.navDocuments = navDocuments;
    this.navDocumentsDivider = navDocumentsDivider;
    this.navIncidents = navIncidents;
    this.navIncidentsDivider = navIncidentsDivider;
    this.navInventory = navInventory;
    this.navInventoryDivider = navInventoryDivider;
    this.navMyCardHealth = navMyCardHealth;
    this.navMyCardHealthDivider = navMyCardHealthDivider;
    this.navMyHealthArea = navMyHealthArea;
    this.navMyHealthAreaDivider = navMyHealthAreaDivider;
    this.navNotification = navNotification;
    this.navPreventivi = navPreventivi;
    this.navPreventiviDivider = navPreventiviDivider;
    this.navPrivacy = navPrivacy;
    this.navPrivacyDivider = navPrivacyDivider;
    this.navProfile = navProfile;
    this.navProfileDivider = navProfileDivider;
    this.navProfileNameDivider = navProfileNameDivider;
    this.notificationBadge = notificationBadge;
    this.profileName = profileName;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same view that bind received; after inflate with attachToParent true, it is the
   * view that was added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_* attributes on the XML root; use the
   * three-argument form when the target container is known.
   */
  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches separately, so bind receives the layout's
   * own root.
   */
  @NonNull
  public static NavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build matching LayoutParams from the XML root,
    // while returning the inflated root instead of parent.
    View root = inflater.inflate(R.layout.nav_layout, parent, false);
    // parent.addView is called directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from nav_layout, not only on one produced by inflate.
   */
  @NonNull
  public static NavLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // break missingId exits this block with id still holding the failed lookup, skipping the
    // return and falling through to the throw below; the block ends only by return or break.
    missingId: {
      id = R.id.agentContainer;
      // findChildViewById searches only below rootView and casts to the declared type, so a view
      // that has this id but is not a LinearLayout throws ClassCastException instead of taking the
      // missing-id path.
      LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

      // If agentContainer is found but agentsPager is not, id equals R.id.agentsPager at the break
      // and the message names agentsPager. Only the first missing view in this order is reported,
      // even if later ones are also absent.
      id = R.id.agentsPager;
      TouchableViewPager agentsPager = ViewBindings.findChildViewById(rootView, id);
      if (agentsPager == null) {
        break missingId;
      }

      id = R.id.agentsTabLayout;
      TabLayout agentsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentsTabLayout == null) {
        break missingId;
      }

      id = R.id.dividerNavCarrozzerie;
      View dividerNavCarrozzerie = ViewBindings.findChildViewById(rootView, id);
      if (dividerNavCarrozzerie == null) {
        break missingId;
      }

      id = R.id.navAutoperizia;
      Button navAutoperizia = ViewBindings.findChildViewById(rootView, id);
      if (navAutoperizia == null) {
        break missingId;
      }

      id = R.id.navAutoperiziaDivider;
      View navAutoperiziaDivider = ViewBindings.findChildViewById(rootView, id);
      if (navAutoperiziaDivider == null) {
        break missingId;
      }

      id = R.id.navCarrozzerie;
      Button navCarrozzerie = ViewBindings.findChildViewById(rootView, id);
      if (navCarrozzerie == null) {
        break missingId;
      }

      id = R.id.navClose;
      ImageButton navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.navContacts;
      Button navContacts = ViewBindings.findChildViewById(rootView, id);
      if (navContacts == null) {
        break missingId;
      }

      id = R.id.navContactsDivider;
      View navContactsDivider = ViewBindings.findChildViewById(rootView, id);
      if (navContactsDivider == null) {
        break missingId;
      }

      id = R.id.navDocuments;
      Button navDocuments = ViewBindings.findChildViewById(rootView, id);
      if (navDocuments == null) {
        break missingId;
      }

      id = R.id.navDocumentsDivider;
      View navDocumentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (navDocumentsDivider == null) {
        break missingId;
      }

      id = R.id.navIncidents;
      Button navIncidents = ViewBindings.findChildViewById(rootView, id);
      if (navIncidents == null) {
        break missingId;
      }

      id = R.id.navIncidentsDivider;
      View navIncidentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (navIncidentsDivider == null) {
        break missingId;
      }

      id = R.id.navInventory;
      Button navInventory = ViewBindings.findChildViewById(rootView, id);
      if (navInventory == null) {
        break missingId;
      }

      id = R.id.navInventoryDivider;
      View navInventoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (navInventoryDivider == null) {
        break missingId;
      }

      id = R.id.navMyCardHealth;
      Button navMyCardHealth = ViewBindings.findChildViewById(rootView, id);
      if (navMyCardHealth == null) {
        break missingId;
      }

      id = R.id.navMyCardHealthDivider;
      View navMyCardHealthDivider = ViewBindings.findChildViewById(rootView, id);
      if (navMyCardHealthDivider == null) {
        break missingId;
      }

      id = R.id.navMyHealthArea;
      Button navMyHealthArea = ViewBindings.findChildViewById(rootView, id);
      if (navMyHealthArea == null) {
        break missingId;
      }

      id = R.id.navMyHealthAreaDivider;
      View navMyHealthAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (navMyHealthAreaDivider == null) {
        break missingId;
      }

      // Unlike the Button entries around it, this id must resolve to a RelativeLayout or a
      // subclass.
      id = R.id.navNotification;
      RelativeLayout navNotification = ViewBindings.findChildViewById(rootView, id);
      if (navNotification == null) {
        break missingId;
      }

      id = R.id.navPreventivi;
      Button navPreventivi = ViewBindings.findChildViewById(rootView, id);
      if (navPreventivi == null) {
        break missingId;
      }

      id = R.id.navPreventiviDivider;
      View navPreventiviDivider = ViewBindings.findChildViewById(rootView, id);
      if (navPreventiviDivider == null) {
        break missingId;
      }

      // Must be a SovraLandingMenuElement, or the cast inside findChildViewById fails.
      id = R.id.navPrivacy;
      SovraLandingMenuElement navPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (navPrivacy == null) {
        break missingId;
      }

      id = R.id.navPrivacyDivider;
      View navPrivacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (navPrivacyDivider == null) {
        break missingId;
      }

      id = R.id.navProfile;
      Button navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.navProfileDivider;
      View navProfileDivider = ViewBindings.findChildViewById(rootView, id);
      if (navProfileDivider == null) {
        break missingId;
      }

      id = R.id.navProfileNameDivider;
      View navProfileNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (navProfileNameDivider == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order; many share the type View or Button, so a swapped pair would still
      // compile.
      return new NavLayoutBinding((RelativeLayout) rootView, agentContainer, agentsPager,
          agentsTabLayout, dividerNavCarrozzerie, navAutoperizia, navAutoperiziaDivider,
          navCarrozzerie, navClose, navContacts, navContactsDivider, navDocuments,
          navDocumentsDivider, navIncidents, navIncidentsDivider, navInventory, navInventoryDivider,
          navMyCardHealth, navMyCardHealthDivider, navMyHealthArea, navMyHealthAreaDivider,
          navNotification, navPreventivi, navPreventiviDivider, navPrivacy, navPrivacyDivider,
          navProfile, navProfileDivider, navProfileNameDivider, notificationBadge, profileName,
          scrollView);
    }
    // getResourceName yields the full package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind and both inflate overloads true to their @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
