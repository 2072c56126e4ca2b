/*
 * Holds direct references to the views of the notification layout, among them app bar and toolbar
 * widgets, a RecyclerView, an empty-state container and several buttons. The inflate overloads
 * build the view tree and pass it to bind. bind looks up nine children by id, uses the root itself
 * as a tenth reference, and constructs the binding only when none is missing. An absent child ends
 * the lookups and throws an exception naming the first missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarNotification;

  @NonNull
  public final FloatingActionButton botbutton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarNotification;

  @NonNull
  public final ConstraintLayout emptyState;

  /**
   * Refers to the same object as rootView; bind assigns the cast root here instead of looking it
   * up, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout fragmentNotification;

  @NonNull
  public final ImageView imageEmptyState;

  @NonNull
  public final TextView mostraMenoRecentiBtn;

  @NonNull
  public final ImageView openFiltersBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbarNotification;

  /**
   * Only bind calls this, and it stores each argument as given; rootView and fragmentNotification
   * are both ConstraintLayout, so their positions must stay in step with the call in bind.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarNotification, @NonNull FloatingActionButton botbutton,
      @NonNull CollapsingToolbarLayout collapsingToolbarNotification,
      @NonNull ConstraintLayout emptyState, @NonNull ConstraintLayout fragmentNotification,
      @NonNull ImageView imageEmptyState, @NonNull TextView mostraMenoRecentiBtn,
      @NonNull ImageView openFiltersBtn, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbarNotification) {
    this.rootView = rootView;
    this.appbarNotification = appbarNotification;
    this.botbutton = botbutton;
    this.collapsingToolbarNotification = collapsingToolbarNotification;
    this.emptyState = emptyState;
    this.fragmentNotification = fragmentNotification;
    this.imageEmptyState = imageEmptyState;
    this.mostraMenoRecentiBtn = mostraMenoRecentiBtn;
    this.openFiltersBtn = openFiltersBtn;
    this.recyclerView = recyclerView;
    this.toolbarNotification = toolbarNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by addView below rather than by the inflater; parent, when given,
    // only supplies layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order decides the error message: if both botbutton and recyclerView are absent, the
    // exception names botbutton because it is checked first.
    missingId: {
      id = R.id.appbar_notification;
      AppBarLayout appbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (appbarNotification == null) {
        break missingId;
      }

      id = R.id.botbutton;
      FloatingActionButton botbutton = ViewBindings.findChildViewById(rootView, id);
      if (botbutton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_notification;
      CollapsingToolbarLayout collapsingToolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarNotification == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root is used here without a lookup, so it never takes the missing-id path; the cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout fragmentNotification = (ConstraintLayout) rootView;

      id = R.id.image_empty_state;
      ImageView imageEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyState == null) {
        break missingId;
      }

      id = R.id.mostra_meno_recenti_btn;
      TextView mostraMenoRecentiBtn = ViewBindings.findChildViewById(rootView, id);
      if (mostraMenoRecentiBtn == null) {
        break missingId;
      }

      id = R.id.open_filters_btn;
      ImageView openFiltersBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFiltersBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_notification;
      Toolbar toolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotification == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again and is the same object
      // already stored as fragmentNotification.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, appbarNotification,
          botbutton, collapsingToolbarNotification, emptyState, fragmentNotification,
          imageEmptyState, mostraMenoRecentiBtn, openFiltersBtn, recyclerView, toolbarNotification);
    }
    // id holds the value set just before the failed lookup, which getResourceName converts to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
