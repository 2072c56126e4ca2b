/*
 * Binds the modify-profile layout, a ConstraintLayout root holding two ConstraintLayout sections
 * (one_data and both_data) and a ScrollView, to twenty typed fields. bind looks up nineteen
 * children by id and takes the twentieth, padre, from the root itself. The first missing id is
 * reported in a NullPointerException. Both inflate overloads funnel into bind, so layout changes
 * need matching changes only there and in the constructor.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Viewbinding Fragment modify profile handler.
 */
public final class FragmentModifyProfileBothDataBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as padre, since bind casts the one root view
   * into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Section looked up by id both_data. oneData is the other section, and the two are distinct
   * children of the root.
   */
  @NonNull
  public final ConstraintLayout bothData;

  @NonNull
  public final TextView bottomDescription;

  /**
   * Looked up by id close_modify_first. closeModifySecond shares the type, so only the id
   * separates them.
   */
  @NonNull
  public final ImageButton closeModifyFirst;

  @NonNull
  public final ImageButton closeModifySecond;

  /**
   * Images are looked up by ids imageProfileSuccess and imageProfileSuccess_second. These ids mix
   * naming styles, so the field names do not follow a single rule from the ids.
   */
  @NonNull
  public final ImageView imageProfileSuccess;

  @NonNull
  public final ImageView imageProfileSuccessSecond;

  @NonNull
  public final ConstraintLayout oneData;

  /**
   * Not found by lookup: bind assigns the root itself here, because findChildViewById never
   * matches the root view.
   */
  @NonNull
  public final ConstraintLayout padre;

  /**
   * Looked up by id scrollView2. The view under that id must be a ScrollView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * Ids text_both_data_mail_second and text_both_data_phone_second feed these two fields. Both are
   * TextViews, so a swap in the constructor call would still compile.
   */
  @NonNull
  public final TextView textBothDataMailSecond;

  @NonNull
  public final TextView textBothDataPhoneSecond;

  @NonNull
  public final TextView textBothDataSecond;

  @NonNull
  public final TextView textOneDataText;

  @NonNull
  public final TextView titleBothData;

  @NonNull
  public final TextView titleBothDataSecond;

  @NonNull
  public final TextView titleOneDataValue;

  @NonNull
  public final TextView topDescription;

  /**
   * Three buttons looked up by ids validate_page_first_send, validate_page_mail_second and
   * validate_page_phone_second, all of the same widget type.
   */
  @NonNull
  public final AXAButton validatePageFirstSend;

  @NonNull
  public final AXAButton validatePageMailSecond;

  @NonNull
  public final AXAButton validatePagePhoneSecond;

  /**
   * Private, and reached only from bind once all nineteen lookups are non-null. Its parameter
   * order is positional, and many neighbours share a type, so reordering needs matching edits in
   * the call inside bind.
   */
  private FragmentModifyProfileBothDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bothData, @NonNull TextView bottomDescription,
      @NonNull ImageButton closeModifyFirst, @NonNull ImageButton closeModifySecond,
      @NonNull ImageView imageProfileSuccess, @NonNull ImageView imageProfileSuccessSecond,
      @NonNull ConstraintLayout oneData, @NonNull ConstraintLayout padre,
      @NonNull ScrollView scrollView2, @NonNull TextView textBothDataMailSecond,
      @NonNull TextView textBothDataPhoneSecond, @NonNull TextView textBothDataSecond,
      @NonNull TextView textOneDataText, @NonNull TextView titleBothData,
      @NonNull TextView titleBothDataSecond, @NonNull TextView titleOneDataValue,
      @NonNull TextView topDescription, @NonNull AXAButton validatePageFirstSend,
      @NonNull AXAButton validatePageMailSecond, @NonNull AXAButton validatePagePhoneSecond) {
    this.rootView = rootView;
    this.bothData = bothData;
    this.bottomDescription = bottomDescription;
    this.closeModifyFirst = closeModifyFirst;
    this.closeModifySecond = closeModifySecond;
    this.imageProfileSuccess = imageProfileSuccess;
    this.imageProfileSuccessSecond = imageProfileSuccessSecond;
    this.oneData = oneData;
    this.padre = padre;
    this.scrollView2 = scrollView2;
    this.textBothDataMailSecond = textBothDataMailSecond;
    this.textBothDataPhoneSecond = textBothDataPhoneSecond;
    this.textBothDataSecond = textBothDataSecond;
    this.textOneDataText = textOneDataText;
    this.titleBothData = titleBothData;
    this.titleBothDataSecond = titleBothDataSecond;
    this.titleOneDataValue = titleOneDataValue;
    this.topDescription = topDescription;
    this.validatePageFirstSend = validatePageFirstSend;
    this.validatePageMailSecond = validatePageMailSecond;
    this.validatePagePhoneSecond = validatePagePhoneSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyProfileBothDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container layout params until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyProfileBothDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, only when asked, and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_modify_profile_both_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyProfileBothDataBinding bind(@NonNull View rootView) {
    // The current id is tracked so a missing view can be named in the exception.
    int id;
    // The nineteen lookups run in field-name order. A null result breaks to the throw after the
    // block, so only the first missing id is ever named.
    missingId: {
      id = R.id.both_data;
      // findChildViewById searches the root's descendants. A view found under this id that is not
      // a ConstraintLayout fails the assignment with ClassCastException.
      ConstraintLayout bothData = ViewBindings.findChildViewById(rootView, id);
      if (bothData == null) {
        break missingId;
      }

      id = R.id.bottom_description;
      TextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.close_modify_first;
      ImageButton closeModifyFirst = ViewBindings.findChildViewById(rootView, id);
      if (closeModifyFirst == null) {
        break missingId;
      }

      id = R.id.close_modify_second;
      ImageButton closeModifySecond = ViewBindings.findChildViewById(rootView, id);
      if (closeModifySecond == null) {
        break missingId;
      }

      id = R.id.imageProfileSuccess;
      ImageView imageProfileSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileSuccess == null) {
        break missingId;
      }

      id = R.id.imageProfileSuccess_second;
      ImageView imageProfileSuccessSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileSuccessSecond == null) {
        break missingId;
      }

      // This lookup precedes the padre cast. With one_data absent and a root of the wrong type,
      // the NullPointerException for one_data is thrown and the cast is never reached.
      id = R.id.one_data;
      ConstraintLayout oneData = ViewBindings.findChildViewById(rootView, id);
      if (oneData == null) {
        break missingId;
      }

      // Runs only after the first seven lookups succeed. If the root is not a ConstraintLayout,
      // the ClassCastException appears here rather than at the start of bind.
      ConstraintLayout padre = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.text_both_data_mail_second;
      TextView textBothDataMailSecond = ViewBindings.findChildViewById(rootView, id);
      if (textBothDataMailSecond == null) {
        break missingId;
      }

      id = R.id.text_both_data_phone_second;
      TextView textBothDataPhoneSecond = ViewBindings.findChildViewById(rootView, id);
      if (textBothDataPhoneSecond == null) {
        break missingId;
      }

      id = R.id.text_both_data_second;
      TextView textBothDataSecond = ViewBindings.findChildViewById(rootView, id);
      if (textBothDataSecond == null) {
        break missingId;
      }

      id = R.id.text_one_data_text;
      TextView textOneDataText = ViewBindings.findChildViewById(rootView, id);
      if (textOneDataText == null) {
        break missingId;
      }

      id = R.id.title_both_data;
      TextView titleBothData = ViewBindings.findChildViewById(rootView, id);
      if (titleBothData == null) {
        break missingId;
      }

      id = R.id.title_both_data_second;
      TextView titleBothDataSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleBothDataSecond == null) {
        break missingId;
      }

      id = R.id.title_one_data_value;
      TextView titleOneDataValue = ViewBindings.findChildViewById(rootView, id);
      if (titleOneDataValue == null) {
        break missingId;
      }

      // If only top_description is missing, the eighteen lookups before it have already succeeded.
      // The message then names top_description and no binding is built.
      id = R.id.top_description;
      TextView topDescription = ViewBindings.findChildViewById(rootView, id);
      if (topDescription == null) {
        break missingId;
      }

      id = R.id.validate_page_first_send;
      AXAButton validatePageFirstSend = ViewBindings.findChildViewById(rootView, id);
      if (validatePageFirstSend == null) {
        break missingId;
      }

      id = R.id.validate_page_mail_second;
      AXAButton validatePageMailSecond = ViewBindings.findChildViewById(rootView, id);
      if (validatePageMailSecond == null) {
        break missingId;
      }

      id = R.id.validate_page_phone_second;
      AXAButton validatePagePhoneSecond = ViewBindings.findChildViewById(rootView, id);
      if (validatePagePhoneSecond == null) {
        break missingId;
      }

      // The root is cast a second time to fill rootView, so rootView and padre are the same
      // object. Same-typed neighbours such as the mail and phone TextViews or the three buttons
      // must stay in parameter order.
      return new FragmentModifyProfileBothDataBinding((ConstraintLayout) rootView, bothData,
          bottomDescription, closeModifyFirst, closeModifySecond, imageProfileSuccess,
          imageProfileSuccessSecond, oneData, padre, scrollView2, textBothDataMailSecond,
          textBothDataPhoneSecond, textBothDataSecond, textOneDataText, titleBothData,
          titleBothDataSecond, titleOneDataValue, topDescription, validatePageFirstSend,
          validatePageMailSecond, validatePagePhoneSecond);
    }
    // At this point id holds whichever lookup broke out of the block; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
