/*
 * Collects top-level UI helpers. It covers view height animations, temp files in the external
 * cache directory, soft keyboard control, product drawable lookups, Firebase Remote Config reads
 * with local fallbacks, permission and location-settings dialogs, and Crashlytics logging. The
 * expand helpers first measure a view at its parent's width and then pass that natural height to
 * expand, which also starts the animation. The remote string getters use a string resource's entry
 * name as the config key, so a non-empty remote value with that name replaces the bundled text.
 * Many helpers also have a Java-friendly twin under a distinct @JvmName.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import java.io.File
import java.io.IOException
import daltalor.graphql.api.type.PolicyType
import daltalor.graphql.api.type.ProductImage

/**
 * Measures the view at its parent's exact width with unbounded height to learn the height its
 * content wants. It then starts expand with that height and returns the running animation so the
 * caller can attach listeners. The parent must be a View, or the cast throws ClassCastException.
 */
fun View.accordionSmoothExpand(): Animation {
    this.measure(
            View.MeasureSpec.makeMeasureSpec((this.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return expand(this.measuredHeight)
}

/**
 * Deletes only the cache files whose whole name matches JPEG_*.jpeg, the ones createTempImageFile
 * makes. Files with the autoperizia_, modal_attach_ or type prefixes stay. Nothing happens when
 * the context, the cache directory or the file listing is null, and each delete result is ignored.
 */
fun cleanImageCache(context: Context?) {
    context?.externalCacheDir?.let {
        it.listFiles()?.let { files ->
            val imageFiles = arrayListOf<File>()

            files.forEach { file ->
                if (file.name.matches("JPEG_.*\\.jpeg".toRegex())) {
                    imageFiles.add(file)
                }
            }

            imageFiles.forEach { file ->
                file.delete()
            }
        }
    }
}

/**
 * fetch(0) sets the minimum cache age to zero, so Remote Config asks the server instead of reusing
 * cached values. activate then makes the fetched values visible to the getString calls below.
 * activate runs even after a failed fetch, so any earlier-fetched values can still become active.
 */
fun clearRemoteConfigCache(tag: String, callback: () -> Unit) {
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    firebaseRemoteConfig
            .fetch(0)
            .addOnCompleteListener { task ->
                // The callback is invoked whether fetch and activation succeed or not
                FirebaseRemoteConfig.getInstance()
                        .activate()
                        .addOnCompleteListener { activateTask ->
                            callback()
                        }
            }
}

@Throws(IOException::class)
fun createTempAutoperiziaItemFile(context: Context?): File? {
    context?.let {
        val filePrefix = "autoperizia_"
        val fileExt = ".jpeg"
        val cacheDir = it.externalCacheDir
        return File.createTempFile(filePrefix, fileExt, cacheDir).apply {
            this.createNewFile()
        }
    }

    return null
}

fun createTempImageFile(context: Context?): File? {
    context?.let {
        val filePrefix = "JPEG_"
        val fileExt = ".jpeg"
        val cacheDir = it.externalCacheDir
        return File.createTempFile(filePrefix, fileExt, cacheDir).apply {
            this.createNewFile()
        }
    }

    return null
}

@Throws(IOException::class)
fun createTempInventoryItemFile(context: Context?, type: String): File? {
    context?.let {
        // createTempFile rejects prefixes shorter than three characters with
        // IllegalArgumentException. Because "%s_" adds one character, type needs at least two:
        // "ab" gives "ab_" and works, while "a" gives "a_" and throws.
        val filePrefix = String.format("%s_", type)
        val fileExt = ".jpeg"
        val cacheDir = it.externalCacheDir
        return File.createTempFile(filePrefix, fileExt, cacheDir).apply {
            this.createNewFile()
        }
    }

    return null
}

@Throws(IOException::class)
fun createTempInventoryItemPDFFile(context: Context?, type: String): File? {
    context?.let {
        val filePrefix = String.format("%s_", type)
        // Same naming rule as createTempInventoryItemFile, but with a .pdf extension, so
        // cleanImageCache never removes these files.
        val fileExt = ".pdf"
        val cacheDir = it.externalCacheDir
        return File.createTempFile(filePrefix, fileExt, cacheDir).apply {
            this.createNewFile()
        }
    }

    return null
}

@Throws(IOException::class)
fun createTempModalAttachItemFile(context: Context?): File? {
    context?.let {
        // Fixed prefix for attachment photos, separate from JPEG_ so cleanImageCache leaves them
        // in place.
        val filePrefix = "modal_attach_"
        val fileExt = ".jpeg"
        val cacheDir = it.externalCacheDir
        return File.createTempFile(filePrefix, fileExt, cacheDir).apply {
            this.createNewFile()
        }
    }

    return null
}

fun View.dpToPx(dp: Int): Float {
    // Scales by the screen density, for example 16 dp at density 2.75 gives 44.0 px. The result
    // stays a Float without rounding.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), this.resources.displayMetrics)
}

/**
 * Grows layoutParams.height in proportion to the animation ratio. On the last frame (ratio 1) it
 * switches to WRAP_CONTENT, so later content changes can still resize the view. The apply block
 * configures and starts the animation at once, so the returned Animation is already running.
 */
fun View.expand(targetHeight: Int): Animation = object : Animation() {
    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(ratio: Float, t: Transformation) {
        this@expand.layoutParams.height = if (ratio == 1.0f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * ratio).toInt()
        }
        this@expand.requestLayout()
    }
}.apply {
    // One millisecond per dp of height, for example 300 px at density 3 lasts 100 ms. Any target
    // under one dp gives a duration of 0.
    duration = (targetHeight / this@expand.resources.displayMetrics.density).toInt().toLong()
    // The view starts almost collapsed at 1 px and becomes visible before startAnimation, so it
    // does not show at its old height before the first frame.
    this@expand.layoutParams.height = 1
    this@expand.visibility = View.VISIBLE
    this@expand.startAnimation(this)
}

/**
 * Parses src as HTML and walks the text in segments whose edges are where a StyleSpan starts or
 * ends. For each CharacterStyle span in a segment, it removes the span and calls lambda with the
 * segment's bounds and a running index, so the caller can apply its own styling. Example:
 * "a<b>bc</b>d" becomes "abcd" with bold on 1..3, giving segments 0..1, 1..3 and 3..4. The bold
 * span is removed in 1..3 with lambda(1, 3, 0).
 */
fun forEachSpannable(src: CharSequence, lambda: (SpannableStringBuilder, start: Int, end: Int, index: Int) -> Unit): SpannableStringBuilder {
    var index = 0
    // The string template turns src into a plain String first, so any spans already on src are
    // dropped before the HTML parsing.
    val spannable = SpannableStringBuilder(Html.fromHtml("$src"))
    var start = 0
    while (start < spannable.length) {
        val end = spannable.nextSpanTransition(start, spannable.length, StyleSpan::class.java)
        val spans = spannable.getSpans(start, end, CharacterStyle::class.java)
        for (span in spans) {
            spannable.removeSpan(span)
            // index grows once per removed span, not once per segment, so a segment holding two
            // spans calls lambda twice with consecutive indices.
            lambda(spannable, start, end, index++)
        }
        start = end
    }

    return spannable
}

/**
 * The result comes from reflection on InputMethodManager, so it throws if the method is missing or
 * not accessible. imm is created lazily, only when the invoke needs it.
 */
fun getInputMethodWindowVisibleHeight(context: Context): Int {
    val imm by lazy { context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    // Hidden framework method, reached through reflection
    return InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight").invoke(imm) as Int
}

@JvmName("getInputMethodWindowVisibleHeightOf")
fun Context.getInputMethodWindowVisibleHeight() = getInputMethodWindowVisibleHeight(this)

/**
 * Compares name with the names of the ProductImage constants, case-sensitive. Any unmatched name
 * falls back to the city-car illustration, the same as AUTO_PRODUCT_CITY. HOME_PRODUCT_PERSON and
 * HEALTH_PRODUCT_APPLE both map to ic_apple. The drawables load with a null theme.
 */
fun getProductImage(name: String, context: Context): Drawable {
    if (name == ProductImage.AUTO_PRODUCT_CITY.name) {
        return context.resources.getDrawable(R.drawable.illu_city_car, null)
    } else if (name == ProductImage.AUTO_PRODUCT_SUV.name) {
        return context.resources.getDrawable(R.drawable.family_full, null)
    } else if (name == ProductImage.AUTO_PRODUCT_MOTORBIKE.name) {
        return context.resources.getDrawable(R.drawable.moto, null)
    } else if (name == ProductImage.AUTO_PRODUCT_SCOOTER.name) {
        return context.resources.getDrawable(R.drawable.scooter, null)
    } else if (name == ProductImage.AUTO_PRODUCT_SPORTS.name) {
        return context.resources.getDrawable(R.drawable.illu_sport_car, null)
    } else if (name == ProductImage.AUTO_PRODUCT_VINTAGE.name) {
        return context.resources.getDrawable(R.drawable.antique_car, null)
    } else if (name == ProductImage.HOME_PRODUCT_MANSION.name) {
        return context.resources.getDrawable(R.drawable.illu_villa, null)
    } else if (name == ProductImage.HOME_PRODUCT_HOLIDAY.name) {
        return context.resources.getDrawable(R.drawable.illu_casa_vacanzap, null)
    } else if (name == ProductImage.HOME_PRODUCT_FLAT.name) {
        return context.resources.getDrawable(R.drawable.illu_condo, null)
    } else if (name == ProductImage.HOME_PRODUCT_FAMILY.name) {
        return context.resources.getDrawable(R.drawable.illu_famiglia, null)
    } else if (name == ProductImage.HOME_PRODUCT_PERSON.name) {
        return context.resources.getDrawable(R.drawable.ic_apple, null)
    } else if (name == ProductImage.HOME_PRODUCT_PETS.name) {
        return context.resources.getDrawable(R.drawable.axa_pets, null)
    } else if (name == ProductImage.HEALTH_PRODUCT_FAMILY.name) {
        return context.resources.getDrawable(R.drawable.salute_famiglia, null)
    } else if (name == ProductImage.HEALTH_PRODUCT_APPLE.name) {
        return context.resources.getDrawable(R.drawable.ic_apple, null)
    } else if (name == ProductImage.HEALTH_PRODUCT_TEDDYBEAR.name) {
        return context.resources.getDrawable(R.drawable.salute_teddybear, null)
    } else if (name == ProductImage.HEALTH_PRODUCT_STETH.name) {
        return context.resources.getDrawable(R.drawable.salute_steth, null)
    } else {
        return context.resources.getDrawable(R.drawable.illu_city_car, null)
    }
}

/**
 * Only three PolicyType names are matched. Any other name, including newly added types, gets the
 * house icon, the same as HOME_PRODUCT.
 */
fun getProductImageFromPolicyType(name: String, context: Context): Drawable {
    if (name == PolicyType.HOME_PRODUCT.name) {
        return context.resources.getDrawable(R.drawable.ic_icon_house, null)
    } else if (name == PolicyType.AUTO_PRODUCT.name) {
        return context.resources.getDrawable(R.drawable.ic_icon_kasko, null)
    } else if (name == PolicyType.WORKERS_COMPENSATION_PRODUCT.name) {
        return context.resources.getDrawable(R.drawable.icon_briefcase, null)
    } else {
        return context.resources.getDrawable(R.drawable.ic_icon_house, null)
    }
}

/**
 * Returns a resource id instead of a loaded Drawable, mostly the *_card variants. Unmatched names
 * give city_card. The set of names matches getProductImage, so a new ProductImage constant must be
 * added to both lists.
 */
fun getProductImageId(name: String): Int {
    if (name == ProductImage.AUTO_PRODUCT_CITY.name) {
        return R.drawable.city_card
    } else if (name == ProductImage.AUTO_PRODUCT_SUV.name) {
        return R.drawable.family_card
    } else if (name == ProductImage.AUTO_PRODUCT_MOTORBIKE.name) {
        return R.drawable.moto_card
    } else if (name == ProductImage.AUTO_PRODUCT_SCOOTER.name) {
        return R.drawable.scooter_card
    } else if (name == ProductImage.AUTO_PRODUCT_SPORTS.name) {
        return R.drawable.sports_card
    } else if (name == ProductImage.AUTO_PRODUCT_VINTAGE.name) {
        return R.drawable.antique_card
    } else if (name == ProductImage.HOME_PRODUCT_MANSION.name) {
        return R.drawable.villa_card
    } else if (name == ProductImage.HOME_PRODUCT_HOLIDAY.name) {
        return R.drawable.vacanza_card
    } else if (name == ProductImage.HOME_PRODUCT_FLAT.name) {
        return R.drawable.condo_card
    } else if (name == ProductImage.HOME_PRODUCT_FAMILY.name) {
        return R.drawable.illu_famiglia
    } else if (name == ProductImage.HOME_PRODUCT_PERSON.name) {
        return R.drawable.ic_apple
    } else if (name == ProductImage.HOME_PRODUCT_PETS.name) {
        return R.drawable.axa_pets
    } else if (name == ProductImage.HEALTH_PRODUCT_FAMILY.name) {
        return R.drawable.salute_famiglia
    } else if (name == ProductImage.HEALTH_PRODUCT_APPLE.name) {
        return R.drawable.ic_apple
    } else if (name == ProductImage.HEALTH_PRODUCT_TEDDYBEAR.name) {
        return R.drawable.salute_teddybear
    } else if (name == ProductImage.HEALTH_PRODUCT_STETH.name) {
        return R.drawable.salute_steth
    } else {
        return R.drawable.city_card
    }
}

fun getRemoteBoolean(key: String, defaultBooleanValue: Boolean): Boolean {
    var booleanValue: Boolean = defaultBooleanValue
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val stringBooleanValue = firebaseRemoteConfig.getString(key)

    // Only the exact lowercase strings "true" and "false" replace the default. Any other text,
    // such as "True" or "1", keeps defaultBooleanValue.
    if (stringBooleanValue == "true") {
        booleanValue = true
    } else if (stringBooleanValue == "false") {
        booleanValue = false
    }
    return booleanValue
}

@JvmName("getRemoteBooleanOf")
fun String.getRemoteBoolean(defaultBooleanValue: Boolean) = getRemoteBoolean(this, defaultBooleanValue)

/**
 * Any failure, from getting the instance or from toInt on text such as "12a" or a value beyond the
 * Int range, is caught, and the function returns defaultValue (-1 when none is given).
 */
fun getRemoteInt(key: String, defaultValue: Int = -1): Int {
    var value: Int = defaultValue
    try {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val stringValue = firebaseRemoteConfig.getString(key)
        value = stringValue.toInt()
    } catch (exception: Exception) {
        exception.message
    }

    return value
}

/**
 * The key is the resource's entry name, for example R.string.label_title gives "label_title". A
 * non-empty remote value wins, otherwise the bundled string is used. Any exception while reading
 * the config also falls back to the bundled string. getResourceEntryName sits outside the try, so
 * an unknown id still throws Resources.NotFoundException.
 */
fun getRemoteString(res: Resources, id: Int): String {
    var value = ""
    val key = res.getResourceEntryName(id)

    try {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val stringValue = firebaseRemoteConfig.getString(key)

        if (stringValue.isNotEmpty()) {
            value = stringValue
        } else {
            value = res.getString(id)
        }
    } catch (exception: Exception) {
        value = res.getString(id)
    }

    return value
}

/**
 * Returns the raw remote value, with no resource fallback and no exception handling.
 */
fun getRemoteString(key: String): String {
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    return firebaseRemoteConfig.getString(key)
}

/**
 * Formats the remote text with String.format in the default locale, for example "Total %1$d" with
 * 5 gives "Total 5". Unlike the unformatted overload there is no try here, so config errors or a
 * format string that does not fit the arguments propagate to the caller.
 */
fun getRemoteString(res: Resources, id: Int, vararg formatArgs: Any): String {
    var value = ""
    val key = res.getResourceEntryName(id)
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val stringValue = firebaseRemoteConfig.getString(key)
    if (stringValue.isNotEmpty()) {
        value = String.format(stringValue, *formatArgs)
    } else {
        value = res.getString(id, *formatArgs)
    }
    return value
}

@JvmName("getRemoteStringOf")
fun Resources.getRemoteString(id: Int) = getRemoteString(this, id)

/**
 * Shares its JVM name with the overload above; Java tells them apart by the vararg parameter.
 */
@JvmName("getRemoteStringOf")
fun Resources.getRemoteString(id: Int, vararg formatArgs: Any) = getRemoteString(this, id, *formatArgs)

fun View.hideKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Uses the focused view's window token. With no focus, it falls back to a new, unattached View so
 * there is still a view to read a token from.
 */
fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.currentFocus ?: View(activity)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)

@JvmName("hideKeyboardView")
fun hideKeyboard(view: View?) = view?.hideKeyboard()

/**
 * Every text comes through getRemoteString, so Remote Config can override it. The positive button
 * runs the action before dismissing. The negative button exists only when cancelable, so a
 * non-cancelable dialog offers only the settings button and cannot be closed with back or an
 * outside tap. The dialog is shown before it is returned.
 */
private fun internalShowPermissionAlertInfo(activity: FragmentActivity, messageId: Int, cancelable: Boolean = true, positiveButtonAction: () -> Unit): AlertDialog {
    val builder = AlertDialog.Builder(activity)
    val res = activity.resources
    builder.setTitle(getRemoteString(res, R.string.label_generic_alert_permission_title))
    builder.setCancelable(cancelable)
    builder.setMessage(getRemoteString(res, messageId))
    builder.setPositiveButton(getRemoteString(res, R.string.label_generic_alert_permission_button_settings)) { dialog, which ->
        positiveButtonAction()
        dialog.dismiss()
    }

    if (cancelable) {
        builder.setNegativeButton(getRemoteString(res, R.string.label_generic_alert_permission_button_dismiss)) { dialog, which ->
            dialog.dismiss()
        }
    }

    val dialog = builder.create()
    dialog.show()
    return dialog
}

/**
 * If the fragment has no activity, nothing happens and function is never invoked.
 */
fun BaseFragment.showGPSNativePermissionAlert(function: ((permissionOk: Boolean) -> Unit)? = null) {
    this.activity?.showGPSNativePermissionAlert(function)
}

/**
 * Checks the device location settings against Globals.LOCATION_REQUEST. Success reports true. A
 * resolvable failure also invokes function with true, then opens the system resolution dialog; its
 * outcome arrives in onActivityResult with request code Globals.GEOLOCALIZATION_STATE. A failure
 * that is not resolvable never invokes function.
 */
fun Activity.showGPSNativePermissionAlert(function: ((permissionOk: Boolean) -> Unit)? = null) {
    val builder = LocationSettingsRequest.Builder().addLocationRequest(Globals.LOCATION_REQUEST)
    builder.setAlwaysShow(false)
    val result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
    result.addOnSuccessListener {
        function?.invoke(true)
    }
    result.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
            try {
                function?.invoke(true)
                // Let the system ask the user to turn on location
                this.startIntentSenderForResult(exception.resolution.intentSender, Globals.GEOLOCALIZATION_STATE, null, 0, 0, 0, null)
            } catch (sendEx: IntentSender.SendIntentException) {

            } catch (ex: ClassCastException) {

            }
        }
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // showSoftInput returns false when the request was not handled, and only then does the code
    // fall back to toggling the keyboard.
    if (!imm.showSoftInput(this, 0)) {
        imm.toggleSoftInput(0, 0)
    }
}

fun View.shakeIt() {
    // CycleInterpolator(3) maps time to a sine wave over three full cycles. The 30 px X offset
    // therefore swings between -30 and +30 px within 300 ms and ends back at 0.
    val shake: Animation = TranslateAnimation(0f, 30f, 0f, 0f)
    shake.interpolator = CycleInterpolator(3f)

    shake.duration = 300

    this.startAnimation(shake)
}

/**
 * Shrinks the view linearly from its current measuredHeight to zero. On the final frame it sets
 * GONE instead of a zero height, so layoutParams.height keeps its last interpolated value.
 * fallback runs when the animation ends. The duration uses the same one-millisecond-per-dp rule as
 * expand.
 */
fun View.smoothCollapse(fallback: (() -> Unit)? = null): Animation {
    val initialHeight = measuredHeight

    val a: Animation = object : Animation() {
        override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
        ) {
            if (interpolatedTime == 1f) {
                this@smoothCollapse.visibility = View.GONE
            } else {
                this@smoothCollapse.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                this@smoothCollapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }

    a.duration =
            (initialHeight / this.resources.displayMetrics.density).toInt().toLong()

    a.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            fallback?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })

    this.startAnimation(a)

    return a
}

/**
 * Same measuring as accordionSmoothExpand, but it discards the started animation, so callers
 * cannot attach listeners.
 */
fun View.smoothExpand() {
    this.measure(
            View.MeasureSpec.makeMeasureSpec((this.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    expand(this.measuredHeight)
}

fun FragmentActivity.showPermissionAlertInfo(messageId: Int): AlertDialog {
    // Non-cancelable, so the user can only go to this app's system details page. The package: URI
    // built from packageName selects that page.
    return internalShowPermissionAlertInfo(this, messageId, false) {
        val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                        "package",
                        this.packageName,
                        null
                )
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }
}

@JvmName("showPermissionAlertInfoOf")
fun showPermissionAlertInfo(activity: FragmentActivity, messageId: Int) = activity.showPermissionAlertInfo(messageId)

/**
 * Removes a leading plus followed by exactly two digits, for example "+393331234567" gives
 * "3331234567". A number without a leading plus is returned unchanged.
 */
fun String.sanitizePhone():String = this.replace("^\\+[0-9][0-9]".toRegex(),"")

fun setSystemBarTheme(pActivity: Activity, pIsDark: Boolean) {

    // Fetch the current flags.
    val lFlags = pActivity.window.decorView.systemUiVisibility
    // Update the SystemUiVisibility depending on whether we want a Light or Dark theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // pIsDark true clears LIGHT_STATUS_BAR so the status bar icons draw light. false sets the
        // flag for dark icons. The other flags are kept through the and/or on lFlags. Below API 23
        // nothing changes.
        pActivity.window.decorView.systemUiVisibility = if (pIsDark) lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() else lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * A null throwable is ignored. Otherwise it is sent to Crashlytics as a non-fatal exception.
 */
fun logException(e: Throwable?) {
    e?.let {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

@JvmName("logExceptionOf")
fun Throwable?.logException() = logException(this)

/**
 * Key strings declared as top-level val without const, so Java reads them through generated
 * getters rather than as compile-time constants.
 */
val BENEFICIARIES_ENABLED = "feature_beneficiaries_enabled"
val RENEW_POLICY_ENABLED = "feature_renewal_enabled"
val CAI_DIGITAL_ENABLED = "feature_cai_digital_enabled"
val CLAIMISINMAINTENANCE = "feature_claims_under_maintenance"
/**
 * Exposes CLAIMISINMAINTENANCE to Java under the explicit name claimIsInMaintenanceKey.
 */
@JvmName("claimIsInMaintenanceKey")
fun getCLAIMISINMAINTENANCE() = CLAIMISINMAINTENANCE
val MONTHLY_DAYNUMBERS_SHOWPAYMENT = "monthly_number_of_days_showpayment"
val MONTHLY_DAYNUMBERS_COMINGSOON = "monthly_number_of_days_comingsoon"
val ENABLE_MYDOCTOR_TO_ALL = "enable_mydoctor_to_all"
val PROFILEUPDATEISINMAINTENANCE = "feature_profile_update_under_maintenance"
