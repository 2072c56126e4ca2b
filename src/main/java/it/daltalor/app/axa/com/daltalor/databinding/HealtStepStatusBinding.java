/*
 * Holds typed references to the views of the healt_step_status layout: a ConstraintLayout root,
 * one line view, and three parallel groups named first, second and third. Each group is made of a
 * RelativeLayout, a container RelativeLayout, a background ImageView and a description TextView.
 * Both inflate methods end in bind, which resolves all thirteen children by id and builds the
 * holder only when every one is found. Each field must stay in step with its id in bind and with
 * its position in the constructor.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class HealtStepStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageView firstBg;

  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final ImageView secondBg;

  @NonNull
  public final RelativeLayout secondContainer;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final RelativeLayout third;

  @NonNull
  public final ImageView thirdBg;

  @NonNull
  public final RelativeLayout thirdContainer;

  @NonNull
  public final TextView thirdDescription;

  /**
   * Private and called only from bind. Its fourteen parameters are positional, so adding or
   * reordering a view means changing the field list, this signature and the call at the end of
   * bind together.
   */
  private HealtStepStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout first, @NonNull ImageView firstBg,
      @NonNull RelativeLayout firstContainer, @NonNull TextView firstDescription,
      @NonNull View line, @NonNull RelativeLayout second, @NonNull ImageView secondBg,
      @NonNull RelativeLayout secondContainer, @NonNull TextView secondDescription,
      @NonNull RelativeLayout third, @NonNull ImageView thirdBg,
      @NonNull RelativeLayout thirdContainer, @NonNull TextView thirdDescription) {
    this.rootView = rootView;
    this.first = first;
    this.firstBg = firstBg;
    this.firstContainer = firstContainer;
    this.firstDescription = firstDescription;
    this.line = line;
    this.second = second;
    this.secondBg = secondBg;
    this.secondContainer = secondContainer;
    this.secondDescription = secondDescription;
    this.third = third;
    this.thirdBg = thirdBg;
    this.thirdContainer = thirdContainer;
    this.thirdDescription = thirdDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealtStepStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealtStepStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params, then added by hand.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.healt_step_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealtStepStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: first group, line, second group, third group. id always holds
    // the id being searched, so a break reports the earliest missing view. For example, if
    // second_bg is absent, first, first_bg, first_container, first_description, line and second
    // are found, id is left at second_bg, and the third group is never searched.
    missingId: {
      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_bg;
      ImageView firstBg = ViewBindings.findChildViewById(rootView, id);
      if (firstBg == null) {
        break missingId;
      }

      id = R.id.first_container;
      RelativeLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.first_description;
      TextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      // The single line view sits between the first and second groups in the search order and is
      // typed as a plain View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_bg;
      ImageView secondBg = ViewBindings.findChildViewById(rootView, id);
      if (secondBg == null) {
        break missingId;
      }

      id = R.id.second_container;
      RelativeLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.second_description;
      TextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      id = R.id.third;
      RelativeLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_bg;
      ImageView thirdBg = ViewBindings.findChildViewById(rootView, id);
      if (thirdBg == null) {
        break missingId;
      }

      id = R.id.third_container;
      RelativeLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.third_description;
      TextView thirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdDescription == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new HealtStepStatusBinding((ConstraintLayout) rootView, first, firstBg,
          firstContainer, firstDescription, line, second, secondBg, secondContainer,
          secondDescription, third, thirdBg, thirdContainer, thirdDescription);
    }
    // Converts the leftover numeric id into its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
