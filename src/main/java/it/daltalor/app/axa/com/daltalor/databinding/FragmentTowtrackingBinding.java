/*
 * Maps fragment_towtracking, a LinearLayout root, to typed fields: a back ImageButton, an
 * AXAButton, a MapView and three TextViews. inflate builds the tree and passes it to bind, the one
 * place that resolves the children. bind stops at the first id it cannot find and throws with that
 * id's resource name; otherwise it hands all six views to the private constructor. The MapView is
 * only looked up here, so whoever owns the binding must forward the map's lifecycle calls to it.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Views of fragment_towtracking.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentTowtrackingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackTracking;

  @NonNull
  public final AXAButton buttonRecall;

  /**
   * Stored exactly as found; nothing in this class creates, starts or resumes the map.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView towTrckingHour;

  @NonNull
  public final TextView towTrckingLabel;

  @NonNull
  public final TextView towTrckingPosition;

  /**
   * Called only from bind after all six lookups succeed, so no field is ever null.
   */
  private FragmentTowtrackingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBackTracking, @NonNull AXAButton buttonRecall, @NonNull MapView map, @NonNull TextView towTrckingHour, @NonNull TextView towTrckingLabel, @NonNull TextView towTrckingPosition) {
    this.rootView = rootView;
    this.btnBackTracking = btnBackTracking;
    this.buttonRecall = buttonRecall;
    this.map = map;
    this.towTrckingHour = towTrckingHour;
    this.towTrckingLabel = towTrckingLabel;
    this.towTrckingPosition = towTrckingPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTowtrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is built but not attached, and the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTowtrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_towtracking, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTowtrackingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // Each failed lookup breaks out with id naming it; the order btn_back_tracking, button_recall,
    // map, tow_trcking_hour, tow_trcking_label, tow_trcking_position decides the report. If the
    // map and tow_trcking_label are both missing, only map is named.
    missingId: {
      id = R.id.btn_back_tracking;
      ImageButton btnBackTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTracking == null) {
        break missingId;
      }

      id = R.id.button_recall;
      AXAButton buttonRecall = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecall == null) {
        break missingId;
      }

      id = R.id.map;
      // The generic lookup casts at assignment, so a view with id map that is not a MapView throws
      // ClassCastException here.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tow_trcking_hour;
      TextView towTrckingHour = ViewBindings.findChildViewById(rootView, id);
      if (towTrckingHour == null) {
        break missingId;
      }

      id = R.id.tow_trcking_label;
      TextView towTrckingLabel = ViewBindings.findChildViewById(rootView, id);
      if (towTrckingLabel == null) {
        break missingId;
      }

      id = R.id.tow_trcking_position;
      TextView towTrckingPosition = ViewBindings.findChildViewById(rootView, id);
      if (towTrckingPosition == null) {
        break missingId;
      }

      // The root cast comes after every child check, so a wrong root type fails here rather than
      // in the missing-id message.
      return new FragmentTowtrackingBinding((LinearLayout) rootView, btnBackTracking, buttonRecall, map, towTrckingHour, towTrckingLabel, towTrckingPosition);
    }
    // Gives the exception the id's resource name instead of its number.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
