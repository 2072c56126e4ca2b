/*
 * Binds the profile reminder layout, which includes three copies of a nested message layout.
 * inflate builds the tree and calls bind, which finds each plain view by id. For message_consents,
 * message_email and message_phone, bind finds the included root, hands it to
 * FragmentProfileReminderMessageBinding.bind and stores the resulting child bindings rather than
 * raw views. Construction therefore succeeds only when the outer views and every view inside each
 * included block are present.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentProfileReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox btnDontAskAgain;

  @NonNull
  public final AXAButton btnNotNow;

  @NonNull
  public final AXAButton btnUpdateNow;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds a child binding, not a View. The included root and its body, icon and title are reached
   * through this field, for example messageEmail.title.
   */
  @NonNull
  public final FragmentProfileReminderMessageBinding messageConsents;

  @NonNull
  public final FragmentProfileReminderMessageBinding messageEmail;

  @NonNull
  public final FragmentProfileReminderMessageBinding messagePhone;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument comes from bind, and nothing outside this class can call this constructor.
   */
  private FragmentProfileReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox btnDontAskAgain,
      @NonNull AXAButton btnNotNow, @NonNull AXAButton btnUpdateNow,
      @NonNull LinearLayout buttonsContainer, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FragmentProfileReminderMessageBinding messageConsents,
      @NonNull FragmentProfileReminderMessageBinding messageEmail,
      @NonNull FragmentProfileReminderMessageBinding messagePhone, @NonNull NestedScrollView scroll,
      @NonNull TextView textDesc, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDontAskAgain = btnDontAskAgain;
    this.btnNotNow = btnNotNow;
    this.btnUpdateNow = btnUpdateNow;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.messageConsents = messageConsents;
    this.messageEmail = messageEmail;
    this.messagePhone = messagePhone;
    this.scroll = scroll;
    this.textDesc = textDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_reminder, parent, false);
    if (attachToParent) {
      // As in the other inflate overloads here, a true attachToParent with a null parent fails on
      // this call, so callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_dont_ask_again;
      CheckBox btnDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDontAskAgain == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      AXAButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      AXAButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.message_consents;
      // Held as a plain View because it is only the root of an included layout. The nested bind
      // below checks its contents and casts it.
      View messageConsents = ViewBindings.findChildViewById(rootView, id);
      if (messageConsents == null) {
        break missingId;
      }
      // The nested bind searches only below this included root, so the three includes can reuse
      // the same inner ids (body, icon, title) without one lookup finding another's views. If an
      // inner view is missing, the nested bind throws its own exception naming the inner id, and
      // this method's id is never reported.
      FragmentProfileReminderMessageBinding binding_messageConsents = FragmentProfileReminderMessageBinding.bind(messageConsents);

      id = R.id.message_email;
      View messageEmail = ViewBindings.findChildViewById(rootView, id);
      if (messageEmail == null) {
        break missingId;
      }
      FragmentProfileReminderMessageBinding binding_messageEmail = FragmentProfileReminderMessageBinding.bind(messageEmail);

      id = R.id.message_phone;
      View messagePhone = ViewBindings.findChildViewById(rootView, id);
      if (messagePhone == null) {
        break missingId;
      }
      FragmentProfileReminderMessageBinding binding_messagePhone = FragmentProfileReminderMessageBinding.bind(messagePhone);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout for this cast. The three included roots were
      // already cast to ConstraintLayout inside the nested bind calls.
      return new FragmentProfileReminderBinding((ConstraintLayout) rootView, appBarLayout,
          btnDontAskAgain, btnNotNow, btnUpdateNow, buttonsContainer, collapsingToolbarLayout,
          binding_messageConsents, binding_messageEmail, binding_messagePhone, scroll, textDesc,
          toolbar);
    }
    // Reached only through a break, so id names the outer view that was absent. For example, the
    // message ends in id/scroll if every view before scroll was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
