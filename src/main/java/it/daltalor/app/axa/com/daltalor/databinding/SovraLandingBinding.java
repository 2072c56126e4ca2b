/*
 * Holds typed references to the sovra_landing screen: a floating action button, three AXAButton
 * widgets, a RecyclerView and a SwipeRefreshLayout. It also holds five LinearLayout containers,
 * three text views and the root ConstraintLayout. inflate creates the tree and hands it to bind,
 * which checks fourteen children one by one in a fixed order and throws on the first one absent,
 * naming it through its resource name. Only when every lookup succeeds does bind call the private
 * constructor, so all fifteen public fields are set and non-null. drawerLayout is the root itself,
 * the same object getRoot returns.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class SovraLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton botbutton;

  @NonNull
  public final AXAButton buttonaltro;

  @NonNull
  public final AXAButton buttonchiama;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the root ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final LinearLayout emergencyBox;

  @NonNull
  public final AXAButton emergencyBtn;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout headerscroll;

  @NonNull
  public final TextView nopolicyhello;

  /**
   * Found and typed here only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productslist;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titlehello;

  @NonNull
  public final TextView titlehelp;

  private SovraLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton botbutton, @NonNull AXAButton buttonaltro,
      @NonNull AXAButton buttonchiama, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout container, @NonNull ConstraintLayout drawerLayout,
      @NonNull LinearLayout emergencyBox, @NonNull AXAButton emergencyBtn,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout headerscroll,
      @NonNull TextView nopolicyhello, @NonNull RecyclerView productslist,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titlehello,
      @NonNull TextView titlehelp) {
    this.rootView = rootView;
    this.botbutton = botbutton;
    this.buttonaltro = buttonaltro;
    this.buttonchiama = buttonchiama;
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.emergencyBox = emergencyBox;
    this.emergencyBtn = emergencyBtn;
    this.headerContainer = headerContainer;
    this.headerscroll = headerscroll;
    this.nopolicyhello = nopolicyhello;
    this.productslist = productslist;
    this.swipeRefresh = swipeRefresh;
    this.titlehello = titlehello;
    this.titlehelp = titlehelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SovraLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SovraLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout params come from parent while attaching stays a
    // separate addView; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sovra_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the tree was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SovraLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.botbutton;
      FloatingActionButton botbutton = ViewBindings.findChildViewById(rootView, id);
      if (botbutton == null) {
        break missingId;
      }

      id = R.id.buttonaltro;
      AXAButton buttonaltro = ViewBindings.findChildViewById(rootView, id);
      if (buttonaltro == null) {
        break missingId;
      }

      id = R.id.buttonchiama;
      AXAButton buttonchiama = ViewBindings.findChildViewById(rootView, id);
      if (buttonchiama == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast, not looked up, because the search covers only the root's children; a root that is
      // not a ConstraintLayout throws ClassCastException here, once the first five lookups have
      // passed.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.emergencyBox;
      LinearLayout emergencyBox = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBox == null) {
        break missingId;
      }

      id = R.id.emergency_btn;
      AXAButton emergencyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBtn == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerscroll;
      LinearLayout headerscroll = ViewBindings.findChildViewById(rootView, id);
      if (headerscroll == null) {
        break missingId;
      }

      id = R.id.nopolicyhello;
      TextView nopolicyhello = ViewBindings.findChildViewById(rootView, id);
      if (nopolicyhello == null) {
        break missingId;
      }

      id = R.id.productslist;
      RecyclerView productslist = ViewBindings.findChildViewById(rootView, id);
      if (productslist == null) {
        break missingId;
      }

      // Searched like any other child, so the SwipeRefreshLayout must lie somewhere below the
      // root, not be it.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titlehello;
      TextView titlehello = ViewBindings.findChildViewById(rootView, id);
      if (titlehello == null) {
        break missingId;
      }

      id = R.id.titlehelp;
      TextView titlehelp = ViewBindings.findChildViewById(rootView, id);
      if (titlehelp == null) {
        break missingId;
      }

      // The root is cast a second time; it already passed the drawerLayout cast, so this one
      // cannot fail.
      return new SovraLandingBinding((ConstraintLayout) rootView, botbutton, buttonaltro,
          buttonchiama, buttonsContainer, container, drawerLayout, emergencyBox, emergencyBtn,
          headerContainer, headerscroll, nopolicyhello, productslist, swipeRefresh, titlehello,
          titlehelp);
    }
    // Traced case: if everything up to productslist exists but swipeRefresh does not, id holds
    // R.id.swipeRefresh at the break, and the message ends with a name of the form
    // package:id/swipeRefresh. A view missing earlier, say botbutton, is reported alone even if
    // later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
