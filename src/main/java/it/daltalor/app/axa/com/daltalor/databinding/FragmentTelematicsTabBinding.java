/*
 * Turns the fragment_telematics_tab layout into typed, final view references, so callers need no
 * findViewById calls or casts. Both inflate overloads inflate the layout and pass its root to
 * bind. Bind looks up every required child by resource id, stops at the first one it cannot find,
 * and throws a NullPointerException that names that id. When all 52 lookups succeed, bind passes
 * the root, cast to ConstraintLayout, and each view it found to the private constructor, which
 * stores them in public fields. The binding keeps no state beyond these references, so creating
 * one does not change the views themselves.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Final and implementing ViewBinding, so any code typed against ViewBinding can reach the root
 * through getRoot. Every field is final and assigned once, so the references never change after
 * bind returns.
 */
public final class FragmentTelematicsTabBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, narrowed to ConstraintLayout. It stays private
   * and is reached only through getRoot, while the child views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout's view ids. An id already in camel case, like accImgType, is
   * kept as it is, while a snake-case id such as acc_title_type becomes accTitleType. The matching
   * lookup in bind shows which id feeds each field.
   */
  @NonNull
  public final ImageView accImgType;

  @NonNull
  public final TextView accTitleType;

  @NonNull
  public final LinearLayout accelerateFrenateContainer;

  @NonNull
  public final TextView autostrade;

  @NonNull
  public final TextView autostradePercent;

  /**
   * A ComposeView only hosts Compose content. The binding stores the reference but sets no
   * content, so anything it shows has to come from the caller through setContent.
   */
  @NonNull
  public final ComposeView barChart;

  @NonNull
  public final ImageView brakeImg;

  @NonNull
  public final TextView brakeTitleType;

  @NonNull
  public final TextView brakeValueInfo;

  /**
   * Typed as a LottieAnimationView and found under R.id.chart. Loading, playing or configuring the
   * animation is left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView chart;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout distribuzioneKmSettimanaContainer;

  @NonNull
  public final TextView drivingScoreTitleType;

  @NonNull
  public final TextView extraUrbanPercentage;

  @NonNull
  public final LinearLayout extraurbaneContainer;

  @NonNull
  public final TextView extraurbaneLabel;

  @NonNull
  public final TextView extraurbanePercent;

  @NonNull
  public final LinearLayout footerKmPercorsi;

  @NonNull
  public final LinearLayout footerManMade;

  /**
   * The digit in the id footer_natural_made2 carries over unchanged into this field name, unlike
   * the trailing underscores on other ids.
   */
  @NonNull
  public final LinearLayout footerNaturalMade2;

  /**
   * Bound from R.id.footer_numero_viaggi_. The id's trailing underscore does not appear in the
   * field name, so searching the layout for the field name alone will not find this view.
   */
  @NonNull
  public final LinearLayout footerNumeroViaggi;

  @NonNull
  public final TextView highwayPercentage;

  @NonNull
  public final ImageView imgStradeType;

  @NonNull
  public final ConstraintLayout kmPercorsiContainer;

  @NonNull
  public final ImageView kmPercorsiImage;

  @NonNull
  public final TextView kmPercorsiValue;

  @NonNull
  public final TextView labelEsploratore;

  @NonNull
  public final TextView labelManMade;

  @NonNull
  public final TextView labelNaturalMade;

  @NonNull
  public final TextView labelSeiUn;

  @NonNull
  public final TextView labelStradePercorse;

  @NonNull
  public final ConstraintLayout manContainer;

  @NonNull
  public final ConstraintLayout naturalContainer;

  @NonNull
  public final ConstraintLayout numeroViaggiContainer;

  @NonNull
  public final ImageView numeroViaggiImage;

  @NonNull
  public final TextView numeroViaggiValue;

  @NonNull
  public final LinearLayout statisticheContainer;

  @NonNull
  public final ImageView stradePercorseBtnTooltip;

  @NonNull
  public final ConstraintLayout stradePercorseContainer;

  @NonNull
  public final TextView titleDistribuzioneSettimana;

  @NonNull
  public final TextView titleKmPercorsi;

  /**
   * Bound from R.id.title_numero_viaggi_, which also has a trailing underscore that the field name
   * drops.
   */
  @NonNull
  public final TextView titleNumeroViaggi;

  @NonNull
  public final ConstraintLayout topTextContainer;

  @NonNull
  public final TextView triumphLabel;

  @NonNull
  public final LinearLayout ultimaRilevazioneContainer;

  @NonNull
  public final TextView urbanPercentage;

  @NonNull
  public final TextView urbane;

  @NonNull
  public final LinearLayout urbaneContainer;

  @NonNull
  public final TextView urbanePercent;

  @NonNull
  public final TextView valueChart;

  @NonNull
  public final TextView valueInfo;

  /**
   * Last field. Fields, constructor parameters and the lookups in bind all use the same order,
   * which keeps the three lists easy to compare when a view is added or removed.
   */
  @NonNull
  public final TextView valueValoreLabel3;

  /**
   * Private, so bind is the only way to get an instance. It runs no checks of its own and relies
   * on bind having already rejected any missing view. Many parameters share the type TextView or
   * LinearLayout, so swapping arguments in bind still compiles but wires the wrong view to a
   * field. Keep both lists in the same order.
   */
  private FragmentTelematicsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accImgType, @NonNull TextView accTitleType,
      @NonNull LinearLayout accelerateFrenateContainer, @NonNull TextView autostrade,
      @NonNull TextView autostradePercent, @NonNull ComposeView barChart,
      @NonNull ImageView brakeImg, @NonNull TextView brakeTitleType,
      @NonNull TextView brakeValueInfo, @NonNull LottieAnimationView chart,
      @NonNull TextView dateLabel, @NonNull ConstraintLayout distribuzioneKmSettimanaContainer,
      @NonNull TextView drivingScoreTitleType, @NonNull TextView extraUrbanPercentage,
      @NonNull LinearLayout extraurbaneContainer, @NonNull TextView extraurbaneLabel,
      @NonNull TextView extraurbanePercent, @NonNull LinearLayout footerKmPercorsi,
      @NonNull LinearLayout footerManMade, @NonNull LinearLayout footerNaturalMade2,
      @NonNull LinearLayout footerNumeroViaggi, @NonNull TextView highwayPercentage,
      @NonNull ImageView imgStradeType, @NonNull ConstraintLayout kmPercorsiContainer,
      @NonNull ImageView kmPercorsiImage, @NonNull TextView kmPercorsiValue,
      @NonNull TextView labelEsploratore, @NonNull TextView labelManMade,
      @NonNull TextView labelNaturalMade, @NonNull TextView labelSeiUn,
      @NonNull TextView labelStradePercorse, @NonNull ConstraintLayout manContainer,
      @NonNull ConstraintLayout naturalContainer,
      @NonNull ConstraintLayout numeroViaggiContainer, @NonNull ImageView numeroViaggiImage,
      @NonNull TextView numeroViaggiValue, @NonNull LinearLayout statisticheContainer,
      @NonNull ImageView stradePercorseBtnTooltip,
      @NonNull ConstraintLayout stradePercorseContainer,
      @NonNull TextView titleDistribuzioneSettimana, @NonNull TextView titleKmPercorsi,
      @NonNull TextView titleNumeroViaggi, @NonNull ConstraintLayout topTextContainer,
      @NonNull TextView triumphLabel, @NonNull LinearLayout ultimaRilevazioneContainer,
      @NonNull TextView urbanPercentage, @NonNull TextView urbane,
      @NonNull LinearLayout urbaneContainer, @NonNull TextView urbanePercent,
      @NonNull TextView valueChart, @NonNull TextView valueInfo, @NonNull TextView valueValoreLabel3) {
    // Only stores fields in parameter order and touches no view, so building the binding has no
    // effect on layout or drawing.
    this.rootView = rootView;
    this.accImgType = accImgType;
    this.accTitleType = accTitleType;
    this.accelerateFrenateContainer = accelerateFrenateContainer;
    this.autostrade = autostrade;
    this.autostradePercent = autostradePercent;
    this.barChart = barChart;
    this.brakeImg = brakeImg;
    this.brakeTitleType = brakeTitleType;
    this.brakeValueInfo = brakeValueInfo;
    this.chart = chart;
    this.dateLabel = dateLabel;
    this.distribuzioneKmSettimanaContainer = distribuzioneKmSettimanaContainer;
    this.drivingScoreTitleType = drivingScoreTitleType;
    this.extraUrbanPercentage = extraUrbanPercentage;
    this.extraurbaneContainer = extraurbaneContainer;
    this.extraurbaneLabel = extraurbaneLabel;
    this.extraurbanePercent = extraurbanePercent;
    this.footerKmPercorsi = footerKmPercorsi;
    this.footerManMade = footerManMade;
    this.footerNaturalMade2 = footerNaturalMade2;
    this.footerNumeroViaggi = footerNumeroViaggi;
    this.highwayPercentage = highwayPercentage;
    this.imgStradeType = imgStradeType;
    this.kmPercorsiContainer = kmPercorsiContainer;
    this.kmPercorsiImage = kmPercorsiImage;
    this.kmPercorsiValue = kmPercorsiValue;
    this.labelEsploratore = labelEsploratore;
    this.labelManMade = labelManMade;
    this.labelNaturalMade = labelNaturalMade;
    this.labelSeiUn = labelSeiUn;
    this.labelStradePercorse = labelStradePercorse;
    this.manContainer = manContainer;
    this.naturalContainer = naturalContainer;
    this.numeroViaggiContainer = numeroViaggiContainer;
    this.numeroViaggiImage = numeroViaggiImage;
    this.numeroViaggiValue = numeroViaggiValue;
    this.statisticheContainer = statisticheContainer;
    this.stradePercorseBtnTooltip = stradePercorseBtnTooltip;
    this.stradePercorseContainer = stradePercorseContainer;
    this.titleDistribuzioneSettimana = titleDistribuzioneSettimana;
    this.titleKmPercorsi = titleKmPercorsi;
    this.titleNumeroViaggi = titleNumeroViaggi;
    this.topTextContainer = topTextContainer;
    this.triumphLabel = triumphLabel;
    this.ultimaRilevazioneContainer = ultimaRilevazioneContainer;
    this.urbanPercentage = urbanPercentage;
    this.urbane = urbane;
    this.urbaneContainer = urbaneContainer;
    this.urbanePercent = urbanePercent;
    this.valueChart = valueChart;
    this.valueInfo = valueInfo;
    this.valueValoreLabel3 = valueValoreLabel3;
  }

  /**
   * Narrows the View return type that ViewBinding declares to ConstraintLayout. It returns the
   * same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and attaches nothing. With a null parent, LayoutInflater
   * cannot build layout params for the root, so the layout_ attributes on the root in the XML are
   * not applied until the view is added to a parent.
   */
  @NonNull
  public static FragmentTelematicsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's layout params, and attaching is
   * done here by hand. If attachToParent is true, parent must not be null, or the addView call
   * throws a NullPointerException before any binding is made.
   */
  @NonNull
  public static FragmentTelematicsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. Passing true would hand the parent to bind, where the lookups would search the
    // parent's tree and the ConstraintLayout cast could fail.
    View root = inflater.inflate(R.layout.fragment_telematics_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a view is missing, bind throws while the root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one made by inflate, as long as rootView is this layout's
   * root. Every lookup runs against rootView. The final cast needs rootView to be a
   * ConstraintLayout, and it is tried only after all lookups have passed.
   */
  @NonNull
  public static FragmentTelematicsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit. Each break skips the constructor call and lands
    // on the error code after the block. Reaching the end of the block means every view was found
    // and the method has already returned.
    missingId: {
      // Lookups run in the order below, so when several views are missing only the first in this
      // order is named. For example, if both R.id.chart and R.id.urbane are absent, the message
      // names chart, and urbane shows up only after chart is restored.
      id = R.id.accImgType;
      // findChildViewById returns null rather than throwing when no view has the id. Its generic
      // result is checked against the declared type at this assignment, so a view of another class
      // under the same id fails here with ClassCastException instead of the missing-view error.
      ImageView accImgType = ViewBindings.findChildViewById(rootView, id);
      if (accImgType == null) {
        break missingId;
      }

      id = R.id.acc_title_type;
      TextView accTitleType = ViewBindings.findChildViewById(rootView, id);
      if (accTitleType == null) {
        break missingId;
      }

      id = R.id.accelerateFrenateContainer;
      LinearLayout accelerateFrenateContainer = ViewBindings.findChildViewById(rootView, id);
      if (accelerateFrenateContainer == null) {
        break missingId;
      }

      id = R.id.autostrade;
      TextView autostrade = ViewBindings.findChildViewById(rootView, id);
      if (autostrade == null) {
        break missingId;
      }

      id = R.id.autostrade_percent;
      TextView autostradePercent = ViewBindings.findChildViewById(rootView, id);
      if (autostradePercent == null) {
        break missingId;
      }

      id = R.id.barChart;
      ComposeView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.brake_img;
      ImageView brakeImg = ViewBindings.findChildViewById(rootView, id);
      if (brakeImg == null) {
        break missingId;
      }

      id = R.id.brakeTitleType;
      TextView brakeTitleType = ViewBindings.findChildViewById(rootView, id);
      if (brakeTitleType == null) {
        break missingId;
      }

      id = R.id.brake_value_info;
      TextView brakeValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (brakeValueInfo == null) {
        break missingId;
      }

      id = R.id.chart;
      LottieAnimationView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.distribuzione_km_settimana_container;
      ConstraintLayout distribuzioneKmSettimanaContainer = ViewBindings.findChildViewById(rootView, id);
      if (distribuzioneKmSettimanaContainer == null) {
        break missingId;
      }

      id = R.id.drivingScoreTitleType;
      TextView drivingScoreTitleType = ViewBindings.findChildViewById(rootView, id);
      if (drivingScoreTitleType == null) {
        break missingId;
      }

      id = R.id.extraUrbanPercentage;
      TextView extraUrbanPercentage = ViewBindings.findChildViewById(rootView, id);
      if (extraUrbanPercentage == null) {
        break missingId;
      }

      id = R.id.extraurbane_container;
      LinearLayout extraurbaneContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraurbaneContainer == null) {
        break missingId;
      }

      id = R.id.extraurbane_label;
      TextView extraurbaneLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraurbaneLabel == null) {
        break missingId;
      }

      id = R.id.extraurbane_percent;
      TextView extraurbanePercent = ViewBindings.findChildViewById(rootView, id);
      if (extraurbanePercent == null) {
        break missingId;
      }

      id = R.id.footer_km_percorsi;
      LinearLayout footerKmPercorsi = ViewBindings.findChildViewById(rootView, id);
      if (footerKmPercorsi == null) {
        break missingId;
      }

      id = R.id.footer_man_made;
      LinearLayout footerManMade = ViewBindings.findChildViewById(rootView, id);
      if (footerManMade == null) {
        break missingId;
      }

      id = R.id.footer_natural_made2;
      LinearLayout footerNaturalMade2 = ViewBindings.findChildViewById(rootView, id);
      if (footerNaturalMade2 == null) {
        break missingId;
      }

      // This id ends in an underscore, which the field footerNumeroViaggi drops. Renaming the id
      // in the layout makes this line fail to compile until the reference matches.
      id = R.id.footer_numero_viaggi_;
      LinearLayout footerNumeroViaggi = ViewBindings.findChildViewById(rootView, id);
      if (footerNumeroViaggi == null) {
        break missingId;
      }

      id = R.id.highwayPercentage;
      TextView highwayPercentage = ViewBindings.findChildViewById(rootView, id);
      if (highwayPercentage == null) {
        break missingId;
      }

      id = R.id.img_strade_type;
      ImageView imgStradeType = ViewBindings.findChildViewById(rootView, id);
      if (imgStradeType == null) {
        break missingId;
      }

      id = R.id.km_percorsi_container;
      ConstraintLayout kmPercorsiContainer = ViewBindings.findChildViewById(rootView, id);
      if (kmPercorsiContainer == null) {
        break missingId;
      }

      id = R.id.km_percorsi_image;
      ImageView kmPercorsiImage = ViewBindings.findChildViewById(rootView, id);
      if (kmPercorsiImage == null) {
        break missingId;
      }

      id = R.id.km_percorsi_value;
      TextView kmPercorsiValue = ViewBindings.findChildViewById(rootView, id);
      if (kmPercorsiValue == null) {
        break missingId;
      }

      id = R.id.label_esploratore;
      TextView labelEsploratore = ViewBindings.findChildViewById(rootView, id);
      if (labelEsploratore == null) {
        break missingId;
      }

      id = R.id.label_man_made;
      TextView labelManMade = ViewBindings.findChildViewById(rootView, id);
      if (labelManMade == null) {
        break missingId;
      }

      id = R.id.label_natural_made;
      TextView labelNaturalMade = ViewBindings.findChildViewById(rootView, id);
      if (labelNaturalMade == null) {
        break missingId;
      }

      id = R.id.label_sei_un;
      TextView labelSeiUn = ViewBindings.findChildViewById(rootView, id);
      if (labelSeiUn == null) {
        break missingId;
      }

      id = R.id.label_strade_percorse;
      TextView labelStradePercorse = ViewBindings.findChildViewById(rootView, id);
      if (labelStradePercorse == null) {
        break missingId;
      }

      id = R.id.man_container;
      ConstraintLayout manContainer = ViewBindings.findChildViewById(rootView, id);
      if (manContainer == null) {
        break missingId;
      }

      id = R.id.natural_container;
      ConstraintLayout naturalContainer = ViewBindings.findChildViewById(rootView, id);
      if (naturalContainer == null) {
        break missingId;
      }

      id = R.id.numero_viaggi_container;
      ConstraintLayout numeroViaggiContainer = ViewBindings.findChildViewById(rootView, id);
      if (numeroViaggiContainer == null) {
        break missingId;
      }

      id = R.id.numero_viaggi_image;
      ImageView numeroViaggiImage = ViewBindings.findChildViewById(rootView, id);
      if (numeroViaggiImage == null) {
        break missingId;
      }

      id = R.id.numero_viaggi_value;
      TextView numeroViaggiValue = ViewBindings.findChildViewById(rootView, id);
      if (numeroViaggiValue == null) {
        break missingId;
      }

      id = R.id.statistiche_container;
      LinearLayout statisticheContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticheContainer == null) {
        break missingId;
      }

      id = R.id.strade_percorse_btn_tooltip;
      ImageView stradePercorseBtnTooltip = ViewBindings.findChildViewById(rootView, id);
      if (stradePercorseBtnTooltip == null) {
        break missingId;
      }

      id = R.id.strade_percorse_container;
      ConstraintLayout stradePercorseContainer = ViewBindings.findChildViewById(rootView, id);
      if (stradePercorseContainer == null) {
        break missingId;
      }

      id = R.id.title_distribuzione_settimana;
      TextView titleDistribuzioneSettimana = ViewBindings.findChildViewById(rootView, id);
      if (titleDistribuzioneSettimana == null) {
        break missingId;
      }

      id = R.id.title_km_percorsi;
      TextView titleKmPercorsi = ViewBindings.findChildViewById(rootView, id);
      if (titleKmPercorsi == null) {
        break missingId;
      }

      // Same trailing-underscore pattern as footer_numero_viaggi_; the view is stored in
      // titleNumeroViaggi.
      id = R.id.title_numero_viaggi_;
      TextView titleNumeroViaggi = ViewBindings.findChildViewById(rootView, id);
      if (titleNumeroViaggi == null) {
        break missingId;
      }

      id = R.id.top_text_container;
      ConstraintLayout topTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTextContainer == null) {
        break missingId;
      }

      id = R.id.triumph_label;
      TextView triumphLabel = ViewBindings.findChildViewById(rootView, id);
      if (triumphLabel == null) {
        break missingId;
      }

      id = R.id.ultima_rilevazione_container;
      LinearLayout ultimaRilevazioneContainer = ViewBindings.findChildViewById(rootView, id);
      if (ultimaRilevazioneContainer == null) {
        break missingId;
      }

      id = R.id.urbanPercentage;
      TextView urbanPercentage = ViewBindings.findChildViewById(rootView, id);
      if (urbanPercentage == null) {
        break missingId;
      }

      id = R.id.urbane;
      TextView urbane = ViewBindings.findChildViewById(rootView, id);
      if (urbane == null) {
        break missingId;
      }

      id = R.id.urbane_container;
      LinearLayout urbaneContainer = ViewBindings.findChildViewById(rootView, id);
      if (urbaneContainer == null) {
        break missingId;
      }

      id = R.id.urbane_percent;
      TextView urbanePercent = ViewBindings.findChildViewById(rootView, id);
      if (urbanePercent == null) {
        break missingId;
      }

      id = R.id.value_chart;
      TextView valueChart = ViewBindings.findChildViewById(rootView, id);
      if (valueChart == null) {
        break missingId;
      }

      id = R.id.value_info;
      TextView valueInfo = ViewBindings.findChildViewById(rootView, id);
      if (valueInfo == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, all 52 child views are known to be non-null, which is what
      // lets the constructor take every one of them as @NonNull.
      id = R.id.value_valore_label3;
      TextView valueValoreLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (valueValoreLabel3 == null) {
        break missingId;
      }

      // The root is cast here and not checked earlier. A root of the wrong class passes every
      // lookup and only then fails with ClassCastException rather than the missing-view error.
      return new FragmentTelematicsTabBinding((ConstraintLayout) rootView, accImgType, accTitleType,
          accelerateFrenateContainer, autostrade, autostradePercent, barChart, brakeImg,
          brakeTitleType, brakeValueInfo, chart, dateLabel, distribuzioneKmSettimanaContainer,
          drivingScoreTitleType, extraUrbanPercentage, extraurbaneContainer, extraurbaneLabel,
          extraurbanePercent, footerKmPercorsi, footerManMade, footerNaturalMade2,
          footerNumeroViaggi, highwayPercentage, imgStradeType, kmPercorsiContainer, kmPercorsiImage,
          kmPercorsiValue, labelEsploratore, labelManMade, labelNaturalMade, labelSeiUn,
          labelStradePercorse, manContainer, naturalContainer, numeroViaggiContainer,
          numeroViaggiImage, numeroViaggiValue, statisticheContainer, stradePercorseBtnTooltip,
          stradePercorseContainer, titleDistribuzioneSettimana, titleKmPercorsi, titleNumeroViaggi,
          topTextContainer, triumphLabel, ultimaRilevazioneContainer, urbanPercentage, urbane,
          urbaneContainer, urbanePercent, valueChart, valueInfo, valueValoreLabel3);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the full package:type/entry name, so a missing R.id.date_label is reported as the
    // app's package followed by :id/date_label.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover from a layout
    // lacking one of these views has to catch that type. No partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
