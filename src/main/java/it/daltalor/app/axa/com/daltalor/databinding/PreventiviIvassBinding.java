/*
 * Binds the children of the preventivi_ivass layout to typed public fields so callers reach them
 * without repeated lookups. Both inflate methods inflate the layout and then hand the root to
 * bind, and bind can also be given an already inflated view. bind looks up each required child by
 * id in a fixed order. It then either builds the holder with all fourteen children or throws,
 * naming the id it could not find. Apart from the view references it keeps, the holder shares no
 * state.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so bind is the only way to get an instance, and every field is final, so the references
 * never change after construction.
 */
public final class PreventiviIvassBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, whose return type
   * narrows it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consensiNoIvass;

  @NonNull
  public final RadioButton consensiPreventivi;

  @NonNull
  public final LinearLayout consensiPreventiviLayout;

  @NonNull
  public final TextView descPreventiviIvass;

  @NonNull
  public final TextView descrizioneAttenzionePreventivi;

  @NonNull
  public final TextView descrizionePreventiviIvass;

  @NonNull
  public final TextView descrizionePreventiviIvassAgenzia;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout errorePreventivi;

  @NonNull
  public final LinearLayout preventiviIvass;

  @NonNull
  public final ProgressBar progressBarConsensi;

  @NonNull
  public final TextView titlePreventiviIvass;

  @NonNull
  public final TextView titoloAttenzionePreventivi;

  @NonNull
  public final LinearLayout visualizzaContrattoBase;

  /**
   * Only stores references; all checking has already happened in bind, which passes the views in
   * parameter order.
   */
  private PreventiviIvassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consensiNoIvass, @NonNull RadioButton consensiPreventivi,
      @NonNull LinearLayout consensiPreventiviLayout, @NonNull TextView descPreventiviIvass,
      @NonNull TextView descrizioneAttenzionePreventivi,
      @NonNull TextView descrizionePreventiviIvass,
      @NonNull TextView descrizionePreventiviIvassAgenzia, @NonNull TextView errorTextView,
      @NonNull ConstraintLayout errorePreventivi, @NonNull LinearLayout preventiviIvass,
      @NonNull ProgressBar progressBarConsensi, @NonNull TextView titlePreventiviIvass,
      @NonNull TextView titoloAttenzionePreventivi,
      @NonNull LinearLayout visualizzaContrattoBase) {
    this.rootView = rootView;
    this.consensiNoIvass = consensiNoIvass;
    this.consensiPreventivi = consensiPreventivi;
    this.consensiPreventiviLayout = consensiPreventiviLayout;
    this.descPreventiviIvass = descPreventiviIvass;
    this.descrizioneAttenzionePreventivi = descrizioneAttenzionePreventivi;
    this.descrizionePreventiviIvass = descrizionePreventiviIvass;
    this.descrizionePreventiviIvassAgenzia = descrizionePreventiviIvassAgenzia;
    this.errorTextView = errorTextView;
    this.errorePreventivi = errorePreventivi;
    this.preventiviIvass = preventiviIvass;
    this.progressBarConsensi = progressBarConsensi;
    this.titlePreventiviIvass = titlePreventiviIvass;
    this.titoloAttenzionePreventivi = titoloAttenzionePreventivi;
    this.visualizzaContrattoBase = visualizzaContrattoBase;
  }

  /**
   * Returns the same instance bind received, so it is the view to attach to a container or set as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static PreventiviIvassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiviIvassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below. Passing the parent still lets the
    // inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.preventivi_ivass, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, not only one produced by inflate.
   * The root must be a ConstraintLayout for the cast in the return to succeed.
   */
  @NonNull
  public static PreventiviIvassBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, which is
    // what the code after the block reports. Reaching the return means every lookup found a view.
    missingId: {
      id = R.id.consensi_no_ivass;
      // findChildViewById is generic, so this assignment casts to TextView. A view with this id
      // but another type throws ClassCastException rather than reaching the null check.
      TextView consensiNoIvass = ViewBindings.findChildViewById(rootView, id);
      if (consensiNoIvass == null) {
        break missingId;
      }

      id = R.id.consensiPreventivi;
      RadioButton consensiPreventivi = ViewBindings.findChildViewById(rootView, id);
      if (consensiPreventivi == null) {
        break missingId;
      }

      id = R.id.consensi_preventivi_layout;
      LinearLayout consensiPreventiviLayout = ViewBindings.findChildViewById(rootView, id);
      if (consensiPreventiviLayout == null) {
        break missingId;
      }

      id = R.id.desc_preventivi_ivass;
      TextView descPreventiviIvass = ViewBindings.findChildViewById(rootView, id);
      if (descPreventiviIvass == null) {
        break missingId;
      }

      id = R.id.descrizione_attenzione_preventivi;
      TextView descrizioneAttenzionePreventivi = ViewBindings.findChildViewById(rootView, id);
      if (descrizioneAttenzionePreventivi == null) {
        break missingId;
      }

      id = R.id.descrizione_preventivi_ivass;
      TextView descrizionePreventiviIvass = ViewBindings.findChildViewById(rootView, id);
      if (descrizionePreventiviIvass == null) {
        break missingId;
      }

      id = R.id.descrizione_preventivi_ivass_agenzia;
      TextView descrizionePreventiviIvassAgenzia = ViewBindings.findChildViewById(rootView, id);
      if (descrizionePreventiviIvassAgenzia == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.errore_preventivi;
      ConstraintLayout errorePreventivi = ViewBindings.findChildViewById(rootView, id);
      if (errorePreventivi == null) {
        break missingId;
      }

      id = R.id.preventivi_ivass;
      LinearLayout preventiviIvass = ViewBindings.findChildViewById(rootView, id);
      if (preventiviIvass == null) {
        break missingId;
      }

      id = R.id.progressBar_consensi;
      ProgressBar progressBarConsensi = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConsensi == null) {
        break missingId;
      }

      id = R.id.title_preventivi_ivass;
      TextView titlePreventiviIvass = ViewBindings.findChildViewById(rootView, id);
      if (titlePreventiviIvass == null) {
        break missingId;
      }

      id = R.id.titolo_attenzione_preventivi;
      TextView titoloAttenzionePreventivi = ViewBindings.findChildViewById(rootView, id);
      if (titoloAttenzionePreventivi == null) {
        break missingId;
      }

      id = R.id.visualizza_contratto_base;
      LinearLayout visualizzaContrattoBase = ViewBindings.findChildViewById(rootView, id);
      if (visualizzaContrattoBase == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, which throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new PreventiviIvassBinding((ConstraintLayout) rootView, consensiNoIvass,
          consensiPreventivi, consensiPreventiviLayout, descPreventiviIvass,
          descrizioneAttenzionePreventivi, descrizionePreventiviIvass,
          descrizionePreventiviIvassAgenzia, errorTextView, errorePreventivi, preventiviIvass,
          progressBarConsensi, titlePreventiviIvass, titoloAttenzionePreventivi,
          visualizzaContrattoBase);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // errorTextView is reported with a name ending in id/errorTextView rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so whichever view is absent,
    // callers get the same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
