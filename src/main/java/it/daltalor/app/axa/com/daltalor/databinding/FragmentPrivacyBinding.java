/*
 * Binds the fragment_privacy layout, whose root is a ScrollView, to typed fields: two check boxes,
 * their images and texts, their containers, a title, a description and two actions. The inflate
 * overloads inflate the layout and call bind. bind finds each id in a fixed order and either
 * builds the binding or throws naming the first missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Built only through bind, because the constructor is private, so a live instance always has all
 * twelve view fields set.
 */
public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkInformativa;

  @NonNull
  public final CheckBox checkTermini;

  @NonNull
  public final AXAButton continuaPrivacy;

  @NonNull
  public final TextView exitPrivacy;

  @NonNull
  public final ImageView imageInformativa;

  @NonNull
  public final ImageView imageTermini;

  @NonNull
  public final LinearLayout informativaPrivacy;

  @NonNull
  public final LinearLayout layoutTermini;

  @NonNull
  public final TextView privacyDescription;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final TextView textInformativa;

  @NonNull
  public final TextView textTermini;

  private FragmentPrivacyBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkInformativa,
      @NonNull CheckBox checkTermini, @NonNull AXAButton continuaPrivacy,
      @NonNull TextView exitPrivacy, @NonNull ImageView imageInformativa,
      @NonNull ImageView imageTermini, @NonNull LinearLayout informativaPrivacy,
      @NonNull LinearLayout layoutTermini, @NonNull TextView privacyDescription,
      @NonNull TextView privacyTitle, @NonNull TextView textInformativa,
      @NonNull TextView textTermini) {
    this.rootView = rootView;
    this.checkInformativa = checkInformativa;
    this.checkTermini = checkTermini;
    this.continuaPrivacy = continuaPrivacy;
    this.exitPrivacy = exitPrivacy;
    this.imageInformativa = imageInformativa;
    this.imageTermini = imageTermini;
    this.informativaPrivacy = informativaPrivacy;
    this.layoutTermini = layoutTermini;
    this.privacyDescription = privacyDescription;
    this.privacyTitle = privacyTitle;
    this.textInformativa = textInformativa;
    this.textTermini = textTermini;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own ScrollView; it is added
   * to parent only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for the first absent id, in the order below, and a
   * ClassCastException if rootView is not a ScrollView; otherwise it returns a binding over all
   * twelve views.
   */
  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error path after the block can report it;
      // reordering these steps changes which id is named when several are missing.
      id = R.id.checkInformativa;
      CheckBox checkInformativa = ViewBindings.findChildViewById(rootView, id);
      if (checkInformativa == null) {
        break missingId;
      }

      id = R.id.checkTermini;
      CheckBox checkTermini = ViewBindings.findChildViewById(rootView, id);
      if (checkTermini == null) {
        break missingId;
      }

      id = R.id.continuaPrivacy;
      AXAButton continuaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (continuaPrivacy == null) {
        break missingId;
      }

      id = R.id.exitPrivacy;
      TextView exitPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (exitPrivacy == null) {
        break missingId;
      }

      id = R.id.imageInformativa;
      ImageView imageInformativa = ViewBindings.findChildViewById(rootView, id);
      if (imageInformativa == null) {
        break missingId;
      }

      id = R.id.imageTermini;
      ImageView imageTermini = ViewBindings.findChildViewById(rootView, id);
      if (imageTermini == null) {
        break missingId;
      }

      id = R.id.informativaPrivacy;
      LinearLayout informativaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (informativaPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutTermini;
      LinearLayout layoutTermini = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermini == null) {
        break missingId;
      }

      id = R.id.privacyDescription;
      TextView privacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescription == null) {
        break missingId;
      }

      id = R.id.privacyTitle;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.textInformativa;
      TextView textInformativa = ViewBindings.findChildViewById(rootView, id);
      if (textInformativa == null) {
        break missingId;
      }

      id = R.id.textTermini;
      TextView textTermini = ViewBindings.findChildViewById(rootView, id);
      if (textTermini == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView itself is cast, and getRoot later
      // returns this same object.
      return new FragmentPrivacyBinding((ScrollView) rootView, checkInformativa, checkTermini,
          continuaPrivacy, exitPrivacy, imageInformativa, imageTermini, informativaPrivacy,
          layoutTermini, privacyDescription, privacyTitle, textInformativa, textTermini);
    }
    // Runs only after a break; for example, if checkInformativa is found but checkTermini is not,
    // id holds R.id.checkTermini, and the message ends with a name of the form
    // package:id/checkTermini.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
