/*
 * Binds the my_consens_layout layout: a LinearLayout root with a text view, an image button and
 * two radio buttons. bind looks up the four children by ID in the order they are declared and
 * returns them in one object, or throws a NullPointerException naming the first one not found.
 * Both inflate overloads end in bind.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class MyConsensLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionConsens;

  @NonNull
  public final ImageButton infoConsens;

  /**
   * The two radio buttons are held as separate references; nothing here groups them or links their
   * checked states.
   */
  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final RadioButton yesRadio;

  private MyConsensLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionConsens, @NonNull ImageButton infoConsens,
      @NonNull RadioButton noRadio, @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.descriptionConsens = descriptionConsens;
    this.infoConsens = infoConsens;
    this.noRadio = noRadio;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyConsensLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyConsensLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the flag alone decides whether addView runs; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.my_consens_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyConsensLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing child can be reported below.
    int id;
    // Every break in this labelled block lands after it, with id naming the absent view. For
    // example, a missing no_radio gives the message followed by its resource name, and yes_radio
    // is never checked.
    missingId: {
      id = R.id.description_consens;
      TextView descriptionConsens = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConsens == null) {
        break missingId;
      }

      id = R.id.info_consens;
      ImageButton infoConsens = ViewBindings.findChildViewById(rootView, id);
      if (infoConsens == null) {
        break missingId;
      }

      id = R.id.no_radio;
      RadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.yes_radio;
      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyConsensLayoutBinding((LinearLayout) rootView, descriptionConsens, infoConsens,
          noRadio, yesRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
