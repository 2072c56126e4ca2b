/*
 * Binds the policy box layout, whose root LinearLayout holds six rows plus a SuspendingDaysChart.
 * Each row pairs a container with a label and a value text view. The inflate overloads build
 * R.layout.policy_box_element and pass its root to bind, which looks up nineteen children by ID in
 * a fixed order and fails on the first one missing. The root is stored twice, as rootView and as
 * telematicsWarnSection, so both fields name the same view. Every field is final and set once in
 * the private constructor.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.SuspendingDaysChart;

public final class PolicyBoxElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six row groups held as container, Lbl and Tv fields. bind requires all three of each
   * group, so a layout missing any one of them fails to bind.
   */
  @NonNull
  public final LinearLayout finalSuspenseContainer;

  @NonNull
  public final TextView finalSuspenseLbl;

  @NonNull
  public final TextView finalSuspenseTv;

  @NonNull
  public final LinearLayout lastUpdateContainer;

  @NonNull
  public final TextView lastUpdateLbl;

  @NonNull
  public final TextView lastUpdateTv;

  @NonNull
  public final LinearLayout nextUpdateContainer;

  @NonNull
  public final TextView nextUpdateLbl;

  @NonNull
  public final TextView nextUpdateTv;

  @NonNull
  public final LinearLayout remainDaysContainer;

  @NonNull
  public final TextView remainDaysLbl;

  @NonNull
  public final TextView remainDaysTv;

  /**
   * The name keeps the spelling of its ID, R.id.suspendig_days_chart, which is the ID bind
   * searches for.
   */
  @NonNull
  public final SuspendingDaysChart suspendigDaysChart;

  /**
   * Not a child: bind assigns the root itself here. This field and getRoot() return the same
   * LinearLayout, so a change made through either affects the whole box.
   */
  @NonNull
  public final LinearLayout telematicsWarnSection;

  @NonNull
  public final LinearLayout totalSavingContainer;

  @NonNull
  public final TextView totalSavingLbl;

  @NonNull
  public final TextView totalSavingTv;

  @NonNull
  public final LinearLayout utilityOffDaysContainer;

  @NonNull
  public final TextView utilityOffDaysLbl;

  @NonNull
  public final TextView utilityOffDaysTv;

  /**
   * Private; only bind calls it, with arguments in exactly this order. Adding a view means
   * changing the field, this parameter list and the return in bind together.
   */
  private PolicyBoxElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout finalSuspenseContainer, @NonNull TextView finalSuspenseLbl,
      @NonNull TextView finalSuspenseTv, @NonNull LinearLayout lastUpdateContainer,
      @NonNull TextView lastUpdateLbl, @NonNull TextView lastUpdateTv,
      @NonNull LinearLayout nextUpdateContainer, @NonNull TextView nextUpdateLbl,
      @NonNull TextView nextUpdateTv, @NonNull LinearLayout remainDaysContainer,
      @NonNull TextView remainDaysLbl, @NonNull TextView remainDaysTv,
      @NonNull SuspendingDaysChart suspendigDaysChart,
      @NonNull LinearLayout telematicsWarnSection, @NonNull LinearLayout totalSavingContainer,
      @NonNull TextView totalSavingLbl, @NonNull TextView totalSavingTv,
      @NonNull LinearLayout utilityOffDaysContainer, @NonNull TextView utilityOffDaysLbl,
      @NonNull TextView utilityOffDaysTv) {
    this.rootView = rootView;
    this.finalSuspenseContainer = finalSuspenseContainer;
    this.finalSuspenseLbl = finalSuspenseLbl;
    this.finalSuspenseTv = finalSuspenseTv;
    this.lastUpdateContainer = lastUpdateContainer;
    this.lastUpdateLbl = lastUpdateLbl;
    this.lastUpdateTv = lastUpdateTv;
    this.nextUpdateContainer = nextUpdateContainer;
    this.nextUpdateLbl = nextUpdateLbl;
    this.nextUpdateTv = nextUpdateTv;
    this.remainDaysContainer = remainDaysContainer;
    this.remainDaysLbl = remainDaysLbl;
    this.remainDaysTv = remainDaysTv;
    this.suspendigDaysChart = suspendigDaysChart;
    this.telematicsWarnSection = telematicsWarnSection;
    this.totalSavingContainer = totalSavingContainer;
    this.totalSavingLbl = totalSavingLbl;
    this.totalSavingTv = totalSavingTv;
    this.utilityOffDaysContainer = utilityOffDaysContainer;
    this.utilityOffDaysLbl = utilityOffDaysLbl;
    this.utilityOffDaysTv = utilityOffDaysTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyBoxElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyBoxElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout parameters and
    // addView below does the attaching. A null parent with attachToParent true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.policy_box_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing view after the tree was added to parent above, and the
    // tree then stays attached.
    return bind(root);
  }

  @NonNull
  public static PolicyBoxElementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Nineteen lookups run in field order, and the first that returns null breaks out with id set
    // to its ID. For example, if remain_days_lbl is absent, the ten lookups before it succeed and
    // id is R.id.remain_days_lbl at the break. remain_days_tv and every later ID are then never
    // searched.
    missingId: {
      id = R.id.final_suspense_container;
      LinearLayout finalSuspenseContainer = ViewBindings.findChildViewById(rootView, R.id.final_suspense_container);
      if (finalSuspenseContainer == null) {
        break missingId;
      }

      id = R.id.final_suspense_lbl;
      TextView finalSuspenseLbl = ViewBindings.findChildViewById(rootView, R.id.final_suspense_lbl);
      if (finalSuspenseLbl == null) {
        break missingId;
      }

      id = R.id.final_suspense_tv;
      TextView finalSuspenseTv = ViewBindings.findChildViewById(rootView, R.id.final_suspense_tv);
      if (finalSuspenseTv == null) {
        break missingId;
      }

      id = R.id.last_update_container;
      LinearLayout lastUpdateContainer = ViewBindings.findChildViewById(rootView, R.id.last_update_container);
      if (lastUpdateContainer == null) {
        break missingId;
      }

      id = R.id.last_update_lbl;
      TextView lastUpdateLbl = ViewBindings.findChildViewById(rootView, R.id.last_update_lbl);
      if (lastUpdateLbl == null) {
        break missingId;
      }

      id = R.id.last_update_tv;
      TextView lastUpdateTv = ViewBindings.findChildViewById(rootView, R.id.last_update_tv);
      if (lastUpdateTv == null) {
        break missingId;
      }

      id = R.id.next_update_container;
      LinearLayout nextUpdateContainer = ViewBindings.findChildViewById(rootView, R.id.next_update_container);
      if (nextUpdateContainer == null) {
        break missingId;
      }

      id = R.id.next_update_lbl;
      TextView nextUpdateLbl = ViewBindings.findChildViewById(rootView, R.id.next_update_lbl);
      if (nextUpdateLbl == null) {
        break missingId;
      }

      id = R.id.next_update_tv;
      TextView nextUpdateTv = ViewBindings.findChildViewById(rootView, R.id.next_update_tv);
      if (nextUpdateTv == null) {
        break missingId;
      }

      id = R.id.remain_days_container;
      LinearLayout remainDaysContainer = ViewBindings.findChildViewById(rootView, R.id.remain_days_container);
      if (remainDaysContainer == null) {
        break missingId;
      }

      id = R.id.remain_days_lbl;
      TextView remainDaysLbl = ViewBindings.findChildViewById(rootView, R.id.remain_days_lbl);
      if (remainDaysLbl == null) {
        break missingId;
      }

      id = R.id.remain_days_tv;
      TextView remainDaysTv = ViewBindings.findChildViewById(rootView, R.id.remain_days_tv);
      if (remainDaysTv == null) {
        break missingId;
      }

      id = R.id.suspendig_days_chart;
      SuspendingDaysChart suspendigDaysChart = ViewBindings.findChildViewById(rootView, R.id.suspendig_days_chart);
      if (suspendigDaysChart == null) {
        break missingId;
      }

      // The root layout itself is the telematics warning section.
      LinearLayout telematicsWarnSection = (LinearLayout) rootView;

      // id still holds R.id.suspendig_days_chart from the chart lookup until this assignment. It
      // cannot be misreported, because the warn section step has no break. The LinearLayout cast
      // just above already throws ClassCastException for a root of another type, before the last
      // six lookups run.
      id = R.id.total_saving_container;
      LinearLayout totalSavingContainer = ViewBindings.findChildViewById(rootView, R.id.total_saving_container);
      if (totalSavingContainer == null) {
        break missingId;
      }

      id = R.id.total_saving_lbl;
      TextView totalSavingLbl = ViewBindings.findChildViewById(rootView, R.id.total_saving_lbl);
      if (totalSavingLbl == null) {
        break missingId;
      }

      id = R.id.total_saving_tv;
      TextView totalSavingTv = ViewBindings.findChildViewById(rootView, R.id.total_saving_tv);
      if (totalSavingTv == null) {
        break missingId;
      }

      id = R.id.utility_off_days_container;
      LinearLayout utilityOffDaysContainer = ViewBindings.findChildViewById(rootView, R.id.utility_off_days_container);
      if (utilityOffDaysContainer == null) {
        break missingId;
      }

      id = R.id.utility_off_days_lbl;
      TextView utilityOffDaysLbl = ViewBindings.findChildViewById(rootView, R.id.utility_off_days_lbl);
      if (utilityOffDaysLbl == null) {
        break missingId;
      }

      id = R.id.utility_off_days_tv;
      TextView utilityOffDaysTv = ViewBindings.findChildViewById(rootView, R.id.utility_off_days_tv);
      if (utilityOffDaysTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as telematicsWarnSection. The argument order
      // must match the constructor's parameters: many neighbours share the TextView or
      // LinearLayout type, so a swap would still compile.
      return new PolicyBoxElementBinding((LinearLayout) rootView, finalSuspenseContainer,
          finalSuspenseLbl, finalSuspenseTv, lastUpdateContainer, lastUpdateLbl, lastUpdateTv,
          nextUpdateContainer, nextUpdateLbl, nextUpdateTv, remainDaysContainer, remainDaysLbl,
          remainDaysTv, suspendigDaysChart, telematicsWarnSection, totalSavingContainer,
          totalSavingLbl, totalSavingTv, utilityOffDaysContainer, utilityOffDaysLbl,
          utilityOffDaysTv);
    }
    // Converts the numeric ID into its package:type/name resource name so the message names the
    // view, such as the chart's ID when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
