/*
 * Binds the views of the subcarosel_worker_layout resource to typed fields. inflate creates the
 * tree and calls bind. bind takes the LinearLayout root as axampsWorker, then resolves two title
 * texts, a ProgressBar, an expiry text and a subtitle by id. The first missing view aborts with a
 * NullPointerException naming its id, so a returned binding has all fields non-null.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SubcaroselWorkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout axampsWorker;

  @NonNull
  public final TextView carouselPerfectioningTitleWorker;

  @NonNull
  public final ProgressBar expDateProgressWork;

  @NonNull
  public final TextView expdatework;

  @NonNull
  public final TextView policyInPerfectioningSubTextWorker;

  @NonNull
  public final TextView title;

  private SubcaroselWorkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout axampsWorker, @NonNull TextView carouselPerfectioningTitleWorker,
      @NonNull ProgressBar expDateProgressWork, @NonNull TextView expdatework,
      @NonNull TextView policyInPerfectioningSubTextWorker, @NonNull TextView title) {
    this.rootView = rootView;
    this.axampsWorker = axampsWorker;
    this.carouselPerfectioningTitleWorker = carouselPerfectioningTitleWorker;
    this.expDateProgressWork = expDateProgressWork;
    this.expdatework = expdatework;
    this.policyInPerfectioningSubTextWorker = policyInPerfectioningSubTextWorker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselWorkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselWorkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.subcarosel_worker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselWorkerLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is used as axampsWorker through a cast, since findChildViewById searches only
      // below the root. A root that is not a LinearLayout throws ClassCastException before any
      // lookup runs.
      LinearLayout axampsWorker = (LinearLayout) rootView;

      id = R.id.carouselPerfectioningTitleWorker;
      TextView carouselPerfectioningTitleWorker = ViewBindings.findChildViewById(rootView, id);
      if (carouselPerfectioningTitleWorker == null) {
        break missingId;
      }

      id = R.id.expDateProgressWork;
      // The generic lookup casts on assignment, so a view with this id that is not a ProgressBar
      // throws ClassCastException instead of leaving the block.
      ProgressBar expDateProgressWork = ViewBindings.findChildViewById(rootView, id);
      if (expDateProgressWork == null) {
        break missingId;
      }

      id = R.id.expdatework;
      TextView expdatework = ViewBindings.findChildViewById(rootView, id);
      if (expdatework == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubTextWorker;
      TextView policyInPerfectioningSubTextWorker = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubTextWorker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and axampsWorker are passed as the same LinearLayout, so getRoot() and
      // axampsWorker return one object.
      return new SubcaroselWorkerLayoutBinding((LinearLayout) rootView, axampsWorker,
          carouselPerfectioningTitleWorker, expDateProgressWork, expdatework,
          policyInPerfectioningSubTextWorker, title);
    }
    // Only reached by a break; id holds the first id in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
