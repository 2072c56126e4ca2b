/*
 * Top-level helpers shared across the app: dp/px conversion, bitmap downsampling, JSONArray
 * iteration, locale-aware currency and number formatting, date checks, SpannableString styling,
 * progress bar tinting and animation, and soft keyboard detection. Most functions stand alone, but
 * a few form chains. decodeSampledBitmapFromResource runs calculateInSampleSize between two decode
 * passes. Every progress bar entry point ends in the private setColor. The object returned by
 * onSoftKeyboardOpenListener is the only value removeOnSoftKeyboardOpenListener can unregister.
 * The @JvmName wrappers give Java callers distinct static names, so extension and top-level forms
 * with identical JVM signatures do not clash.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.dalnetix.app.daltalor.it.view.Formats
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.daltalor.app.axa.com.daltalor.BuildConfig
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.CenteredImageSpan
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.InputStream
import java.math.BigDecimal
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import daltalor.graphql.api.type.AddressInput
import org.json.JSONArray
import org.json.JSONObject

/**
 * Any exception from getApplicationInfo, such as the name-not-found case, is reported as false.
 */
fun isAppInstalled(ctx: Context, packageName: String): Boolean = try {
    ctx.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    true
} catch (e: Exception) {
    false
}

/**
 * Uses the system display density, not a Context's, and truncates toward zero: 100 px at density
 * 2.75 gives 36.36, returned as 36 dp.
 */
fun getToDp(px: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (px / density).toInt()
}

/**
 * Truncates like getToDp: 10 dp at density 2.75 gives 27.5, returned as 27 px.
 */
fun getToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}

/**
 * Without JvmName, this getter and Int.getToPx() below would both compile to getToPx(int),
 * clashing with the top-level function above.
 */
@get:JvmName("toPxOf")
val Int.toPx get() = getToPx(this)

@JvmName("getToPxOf")
fun Int.getToPx() = getToPx(this)

/**
 * Expects options already filled by a bounds-only decode. Example: outHeight 3000 and outWidth
 * 4000 with a request of 750x1000 give halves 1500 and 2000. The loop doubles 1 to 2 to 4 and
 * stops when 375 < 750, so it returns 4, which yields exactly 750x1000.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    // An image already within both requested sizes keeps inSampleSize 1, so it is never upscaled
    // or shrunk.
    if (height > reqHeight || width > reqWidth) {

        // Calculate ratios of height and width to requested height and width
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight &&
            halfWidth / inSampleSize >= reqWidth
        ) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

/**
 * Two-pass decode on the same Options object, so the dimensions read in the first pass drive the
 * sample size used in the second.
 */
fun decodeSampledBitmapFromResource(
    res: FileDescriptor,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {

    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        // With this flag set, the decode only fills outWidth and outHeight and allocates no
        // pixels; its return value is discarded.
        inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(res, null, this)

        // Calculate inSampleSize
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        inJustDecodeBounds = false

        // This second pass allocates the bitmap, about inSampleSize² times fewer pixels than full
        // size.
        BitmapFactory.decodeFileDescriptor(res, null, this)
    }
}

/**
 * Every element must be an object: getJSONObject throws JSONException on any other value, which
 * stops iteration at that index.
 */
fun JSONArray.forEach(calback: (item: JSONObject) -> Unit) {
    for (i in 0 until length()) {
        val item = this.getJSONObject(i)
        calback(item)
    }
}

/**
 * Being inline lets the callback use a non-local return to leave the caller early.
 */
inline fun JSONArray.forEachIndexed(calback: (index: Int, item: JSONObject) -> Unit) {
    for (i in 0 until length()) {
        val item = this.getJSONObject(i)
        calback(i, item)
    }
}

/**
 * Inside the body, this.getString(name) resolves to JSONObject's own one-argument member, not to
 * this overload, so there is no recursion; only key presence is checked.
 */
fun JSONObject.getString(name: String, default: String): String {
    return when {
        this.has(name) -> this.getString(name)
        else -> default
    }
}

/**
 * Builds a new list through the non-inline forEach above, so a non-object element throws just as
 * it does there.
 */
fun JSONArray.toList(): List<JSONObject> =
    mutableListOf<JSONObject>().also { list -> this.forEach { list.add(it) } }

/**
 * Zero returns null unless keepZero is set, and only exact zero counts: 0.001 still formats as
 * "0,00 €" in an Italian locale. Separators come from the default locale; the symbol follows after
 * a space.
 */
fun formatCurrency(
    money: Double,
    currency: String? = null,
    withSymbol: Boolean = true,
    keepZero: Boolean = false, // force format using zero value
    noDecimals: Boolean = false // remove decimals
): String? {

    // NumberFormat rounds half-even, so with noDecimals 1234.5 becomes "1.234" in an Italian
    // locale, not 1235.
    val decimals = if (noDecimals) 0 else 2

    // A null code falls back to EUR; an unknown code makes Currency.getInstance throw
    // IllegalArgumentException.
    val currencySymbol = Currency.getInstance(currency ?: "EUR").symbol

    val currencyFormatter = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimals
            maximumFractionDigits = decimals
        }

    return when {
        money == 0.0 && !keepZero -> null
        else -> "${currencyFormatter.format(money)}${if (withSymbol) " $currencySymbol" else ""}"
    }
}

/**
 * JvmName keeps this extension from compiling to the same static signature as the top-level
 * formatCurrency above.
 */
@JvmName("formatCurrencyOf")
fun Double.formatCurrency(currency: String? = null, withSymbol: Boolean = true, keepZero: Boolean = false, noDecimals: Boolean = false) =
    formatCurrency(this, currency, withSymbol, keepZero, noDecimals)

@JvmName("formatCurrencyWithSymbolOf")
fun Double.formatCurrencyWithSymbol(currency: String? = null) = formatCurrencyWithSymbol(this, currency)

/**
 * Always two decimals and always a symbol. Positive amounts get an explicit plus, and negatives
 * keep the formatter's minus: 12.5 gives "+12,50 €" in an Italian locale. Zero gives null.
 */
fun formatCurrencyWithSymbol(money: Double, currency: String? = null): String? {
    val currencySymbol = Currency.getInstance(currency ?: "EUR").symbol

    val currencyFormatter = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    return when {
        money == 0.0 -> null
        else -> "${if (money > 0) "+" else ""}${currencyFormatter.format(money)} $currencySymbol"
    }
}

/**
 * Unlike formatCurrency, zero yields "-" rather than null. withSymbol only adds a plus sign to
 * positive values: 3.456 becomes "3,46", or "+3,46" with the flag, in an Italian locale.
 */
fun formatKm(
    money: Double,
    withSymbol: Boolean = false
): String? {

    val decimals = 2
    val currencyFormatter = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimals
            maximumFractionDigits = decimals
        }

    return when (money) {
        0.0 -> "-"
        else -> when (withSymbol) {
            // negative values already carry their own minus sign
            true -> "${if (money > 0) "+" else ""}${currencyFormatter.format(money)}"
            else -> "${currencyFormatter.format(money)}"
        }
    }
}

/**
 * FROM_HTML_MODE_LEGACY on API 24+ keeps the same block-element spacing as the deprecated
 * one-argument call used on older versions.
 */
fun fromHtml(html: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(html)
}

@JvmName("fromHtmlOf")
fun String.fromHtml() = fromHtml(this)

/**
 * Blank input and any parse failure both give ERROR. Otherwise the parsed dd/MM/yyyy day is
 * compared with the current time.
 */
fun howIsDateFromNow(date: String?): DateFromNowIs {
    if (date.isNullOrBlank()) return DateFromNowIs.ERROR

    return try {
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // end of the given day
        val limit = Calendar.getInstance().apply {
            time = format.parse(date)!!
            set(Calendar.HOUR, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        // Uses <=, so a date equal to today still reports AFTER until the adjusted limit passes.
        if (Calendar.getInstance().time <= limit.time) DateFromNowIs.AFTER else DateFromNowIs.BEFORE
    } catch (e: Exception) {
        DateFromNowIs.ERROR
    }
}

/**
 * Returns null instead of throwing when the text does not match the format.
 */
fun String.parseDate(format: SimpleDateFormat): Date? {
    return try {
        format.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Maps the days left until expiration onto a 0–100 bar over one year. 73 days give 100 −
 * (292/365·100) = 20. Due today gives 1, past dates 0, and any parse failure 0. Beyond 365 days
 * the value exceeds 100: 400 days give 109.
 */
fun roadworthinessExpProgress(expirationDate: String?): Int {
    if (expirationDate == null) return 0

    return try {
        val expiration = Formats.Dates.iso8601.parse(expirationDate)!!.time
        val today = Date().time

        // toDays truncates each epoch timestamp to whole days before subtracting, so hours within
        // a day are ignored.
        val differenceInDays = (TimeUnit.MILLISECONDS.toDays(expiration) -
            TimeUnit.MILLISECONDS.toDays(today)).toFloat()

        when {
            differenceInDays < 0 -> 0
            differenceInDays == 0f -> 1
            else -> 100 - ((365 - differenceInDays) / 365 * 100).toInt()
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Bold applies to the whole string. Inside apply, `this` is the SpannableString, so color and
 * onTap call the SpannableString overloads, which add spans to this same object instead of
 * creating a copy. The font lookup's !! throws if the font cannot be loaded.
 */
fun String.bold(
    context: Context,
    @ColorInt color: Int? = null,
    listenerClick: ((View) -> Unit)? = null
): SpannableString {
    return SpannableString(this).apply {
        setSpan(
            CustomTypefaceSpan(
                "",
                ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!
            ),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        color?.let {
            this.color(it)
        }
        listenerClick?.let {
            this.onTap(it)
        }
    }
}

/**
 * Passing the color and true into onTap matters because ClickableSpan's default drawing would
 * otherwise repaint the text in the link color.
 */
fun String.underline(
    @ColorInt color: Int? = null, onTap: ((View) -> Unit)? = null
): SpannableString {
    return SpannableString(this).run {
        setSpan(
            UnderlineSpan(),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        color?.let {
            this.color(it)
        }
        onTap?.let {
            this.onTap(it, color, true)
        }
        this
    }
}

/**
 * Reads byte by byte through a buffer until -1. The stream is not closed here;
 * contentEncoderBase64 closes it through use.
 */
fun InputStream.readAll(): ByteArray {
    val input = BufferedInputStream(this)
    val buf = ByteArrayOutputStream()
    var read = input.read()
    while (read != -1) {
        buf.write(read)
        read = input.read()
    }
    return buf.toByteArray()
}

/**
 * Bitmap.createBitmap throws if width or height is zero, so the view must already be laid out.
 */
fun View.convertToBitmap(): Bitmap =
    Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888).also {
        this.draw(Canvas(it))
    }

/**
 * The rest of the string is lowercased: "mARIO" becomes "Mario". Blank strings are returned
 * unchanged.
 */
fun String.capitalizeFirstLetter(): String {
    return if (isNotBlank()) substring(0, 1).uppercase(Locale.getDefault()) + substring(1).lowercase(
        Locale.getDefault()
    ) else this
}

@JvmName("capitalizeFirstLetterOf")
fun capitalizeFirstLetter(text: String) = text.capitalizeFirstLetter()

/**
 * Splits on single spaces, so runs of spaces keep their empty pieces. "anna  maria" folds to "
 * Anna  Maria", and trim removes only the leading space the fold adds.
 */
fun String.capitalizeAnyFirstLetter(): String =
    split(" ").fold("") { acc, curr -> "$acc ${curr.capitalizeFirstLetter()}" }?.trim() ?: ""

@JvmName("capitalizeAnyFirstLetterOf")
fun capitalizeAnyFirstLetter(text: String) = text.capitalizeAnyFirstLetter()

fun TextView.blurEffect(blurred: Boolean = true) {
    // BlurMaskFilter is not applied under hardware acceleration, hence the software layer, which
    // stays on even after unblurring.
    setLayerType(TextView.LAYER_TYPE_SOFTWARE, null)
    paint.isAntiAlias = true

    if (blurred) {
        // The radius scales with the text: 48 px text gives a 16 px blur.
        val radius = textSize / 3
        val filter = BlurMaskFilter(
            radius,
            BlurMaskFilter.Blur.NORMAL
        )
        alpha = 0.7f
        paint.maskFilter = filter
    } else {
        alpha = 1f
        paint.maskFilter = null
    }
}

fun NestedScrollView.scrollToView(view: View) {
    view.requestFocus()
    // Posting defers the scroll until pending layout from requestFocus has run;
    // Looper.myLooper()!! requires the caller to be on a looper thread. view.top is in the
    // coordinates of view's parent.
    Handler(Looper.myLooper()!!).post { this.smoothScrollTo(0, view.top) }
}

/**
 * Example: a root 2000 px tall with the visible frame ending at 1200 gives 800 px hidden, above
 * the 300 px threshold, so it reports open.
 */
fun FragmentActivity.isOpenKeyboard(): Boolean {
    val r = Rect()
    //r will be populated with the coordinates of your view that area still visible.
    this.getRootView().getWindowVisibleDisplayFrame(r)

    val screenHeight = this.getRootView().height

    // r.bottom is the position above soft keypad or device button.
    // If keypad is shown, the r.bottom is smaller than that before.
    val keypadHeight = screenHeight - r.bottom

    // 0.15 ratio is perhaps enough to determine keypad height.
    return keypadHeight > screenHeight * 0.15
}

/**
 * Null and empty text come back unchanged; "a-b-c" becomes "a_b_c".
 */
fun replaceMinusToUnderscoreLetter(text: String?): String? = when {
    text == null || text.isEmpty() -> text
    else -> text.replace('-', '_')
}

/**
 * Null counts as false, and GONE also frees the view's layout space.
 */
fun View.visible(value: Boolean?) {
    visibility = if (value == true) View.VISIBLE else View.GONE
}

/**
 * attachToRoot false applies this parent's layout params but leaves adding the view to the caller.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun Uri.contentEncoderBase64(ctx: Context): String {

    // Loads the whole content into memory; !! throws if the resolver returns no stream.
    val input = ctx.contentResolver.openInputStream(this)!!.use { it.readAll() }

    // Base64.DEFAULT inserts line breaks into the output every 76 characters.
    return Base64.encodeToString(input, Base64.DEFAULT)
}

/**
 * Binary multiples: 1.5 KB gives 1536 bytes, and 0.5 MB gives 524288; fractions of a byte are
 * truncated.
 */
fun getKBInBytes(kiloBytes: Double) = (kiloBytes * 1024).toLong()
fun getMBInBytes(megaBytes: Double) = (megaBytes * 1024 * 1024).toLong()

/**
 * Picks a tint by priority: perfectioning grey, then suspended grey, then thresholds on |value|.
 * Example: limitInf 20 and limitSup 50 give main_blue for 60, attention_yellow for 30 and
 * alert_red for 10 on the matching build target. Other targets show progressbar_gray for anything
 * above 20 and red otherwise.
 */
private fun setColor(
    mDrawable: Drawable,
    context: Context,
    value: Int,
    limitSup: Float,
    isSuspendedPolicy: Boolean,
    limitInf: Float,
    isPerfectioning: Boolean
) {
    fun intDrawable(): Int {
        var idDraw: Int = R.color.alert_red

        when {
            isPerfectioning -> {
                idDraw = R.color.grey60
            }
            isSuspendedPolicy -> {
                idDraw = R.color.grey50
            }
            // Only one build target uses the blue/yellow scale, decided by comparing
            // BuildConfig.TARGET_TYPE with a TargetType name.
            BuildConfig.TARGET_TYPE == TargetType.DaltaLor.toString() -> {
                when {
                    abs(value) > limitSup -> {
                        idDraw = R.color.main_blue
                    }
                    abs(value) > limitInf && abs(value) <= limitSup -> {
                        idDraw = R.color.attention_yellow
                    }
                }
            }
            else -> {
                when {
                    abs(value) > limitSup -> {
                        idDraw = R.color.progressbar_gray
                    }
                    abs(value) > limitInf && abs(value) <= limitSup -> {
                        idDraw = R.color.progressbar_gray
                    }
                }
            }
        }
        return idDraw
    }

    // BlendModeColorFilter exists only from API 29. SRC_IN keeps the drawable's shape and replaces
    // its color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        mDrawable.colorFilter = BlendModeColorFilter(
            ContextCompat.getColor(context, intDrawable()),
            BlendMode.SRC_IN
        )
    } else {
        mDrawable.setColorFilter(
            ContextCompat.getColor(context, intDrawable()),
            PorterDuff.Mode.SRC_IN
        )
    }
}

/**
 * Matches the class name against each task's base or top activity. On recent Android versions
 * getRunningTasks returns only the caller's own tasks.
 */
fun isRunning(context: Context, className: String): Boolean {
    val mngr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val taskList = mngr.getRunningTasks(Integer.MAX_VALUE)

    taskList.forEach {
        if ((it.baseActivity?.className == className) || (it.topActivity?.className == className)) {
            return true
        }
    }

    return false
}

/**
 * Two leading spaces are added. The first is replaced by the icon span, and the second separates
 * the icon from the text, so the optional style covers index 1 onward.
 */
fun TextView.setText(txt: CharSequence, @DrawableRes icon: Int, characterStyle: CharacterStyle? = null) {

        SpannableString("  $txt").let {

            ContextCompat.getDrawable(context, icon)!!.run {
                // ImageSpan draws using the drawable's bounds, which stay empty unless set here to
                // the intrinsic size.
                bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
                it.setSpan(CenteredImageSpan(this), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            characterStyle?.let { span ->
                it.setSpan(span, 1, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            this.text = it

        }

}

/**
 * The dispatcher below resolves to this overload because its call supplies every parameter this
 * one has, while the defaulted overload would need its withoutAnimation default.
 */
fun ProgressBar.setProgressWithAnimation(
    from: Float,
    to: Float,
    limitInf: Float = 0f,
    limitSup: Float = 0f,
    isSuspendedPolicy: Boolean,
    callback: () -> Unit,
    isPerfectioning: Boolean
) {
    object : Animation() {
        init {
            duration = 1000
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // Linear interpolation truncated to Int: from 100 to 40 at interpolatedTime 0.5 gives
            // 70.
            val value = (from + (to - from) * interpolatedTime).toInt()

            // Looked up every frame; a progress drawable that is not a LayerDrawable with a
            // progress layer is left untinted.
            val mDrawable: Drawable? =
                (this@setProgressWithAnimation.progressDrawable as? LayerDrawable)
                    ?.findDrawableByLayerId(android.R.id.progress)

            // The bar shows the magnitude, while setColor receives the signed value and applies
            // abs itself.
            this@setProgressWithAnimation.progress = abs(value)
            mDrawable?.let {
                setColor(
                    it,
                    this@setProgressWithAnimation.context,
                    value,
                    limitSup,
                    isSuspendedPolicy,
                    limitInf,
                    isPerfectioning
                )
            }
        }
    }.apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            // The callback fires when the animation starts, not when it ends.
            override fun onAnimationStart(animation: Animation) {
                callback()
            }

            override fun onAnimationEnd(animation: Animation) {}
        })
        this@setProgressWithAnimation.startAnimation(this)
    }
}

/**
 * Same tinting as the animated version, applied once with no frames.
 */
fun ProgressBar.setProgressWithOutAnimation(
    value: Int,
    limitInf: Float = 0f,
    limitSup: Float = 0f,
    isSuspendedPolicy: Boolean = false,
    isPerfectioning: Boolean
) {

    this.progress = abs(value)

    val mDrawable: Drawable? =
        (this.progressDrawable as? LayerDrawable)
            ?.findDrawableByLayerId(android.R.id.progress)

    mDrawable?.let {
        setColor(
            it,
            this.context,
            value,
            limitSup,
            isSuspendedPolicy,
            limitInf,
            isPerfectioning
        )
    }
}

/**
 * Defaults start the animation from a full bar at 100. The target is truncated to Int only on the
 * non-animated path.
 */
fun ProgressBar.setProgressWithAnimation(
    from: Float = 100f,
    to: Float,
    limitInf: Float = 0f,
    limitSup: Float = 0f,
    withoutAnimation: Boolean = false,
    isSuspendedPolicy: Boolean = false,
    isPerfectioning: Boolean = false,
    callback: () -> Unit = {}
) {
    if (withoutAnimation)

        setProgressWithOutAnimation(
            value = to.toInt(),
            limitInf = limitInf,
            limitSup = limitSup,
            isSuspendedPolicy = isSuspendedPolicy,
            isPerfectioning = isPerfectioning
        )

    else

        setProgressWithAnimation(
            from = from,
            to = to,
            limitInf = limitInf,
            limitSup = limitSup,
            callback = callback,
            isSuspendedPolicy = isSuspendedPolicy,
            isPerfectioning = isPerfectioning
        )
}

/**
 * Creates a new SpannableString, so any spans already on the receiver are not carried over.
 */
fun String.color(@ColorInt colorInt: Int): SpannableString {
    return SpannableString(this).color(colorInt)
}

/**
 * Mutates and returns the same instance, so the call can be chained on an existing span set.
 */
fun SpannableString.color(@ColorInt colorInt: Int): SpannableString {
    this.setSpan(
        ForegroundColorSpan(colorInt),
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Removes focus and the soft keyboard but leaves clickability unchanged, so click listeners still
 * work.
 */
fun TextInputEditText.passivize(): TextInputEditText = apply {
    isFocusable = false
    isFocusableInTouchMode = false
    setShowSoftInputOnFocus(false)
}

/**
 * ClickableSpan receives clicks only when the TextView has a movement method such as
 * LinkMovementMethod.
 */
fun SpannableString.onTap(
    onTap: (View) -> Unit,
    @ColorInt color: Int? = null,
    isUnderlineText: Boolean = false
): SpannableString = this.apply {
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onTap(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super sets the link color and underline; the lines below then override the color
                // when one is given and always set the underline flag.
                super.updateDrawState(ds)
                color?.let { ds.color = it }
                ds.isUnderlineText = isUnderlineText
            }
        },
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * 3.0 gives "3". 3.25 goes through Double.toString and gives "3.25", always with a dot.
 */
fun stripZeroDecimalValue(value: Double): String {
    return when (value - value.toLong() == 0.0) {
        true -> String.format("%d", value.toLong())
        else -> String.format("%s", value)
    }
}

/**
 * Both prices are formatted to two decimals and parsed back, so they are compared after rounding.
 * Parsing stops at the symbol, so "1.234,50 €" reads as 1234.5. Example: 100 and 80 with a
 * threshold of 15 differ by 20, so the result is true. A zero list price returns false.
 */
@Deprecated("[ITAMYAXA-4383] isSpecialPrice will be taken from mw")
fun isSpecialPrice(listPrice: Double, specialPrice: Double): Boolean {

    val formatNumber = NumberFormat.getNumberInstance(Locale.getDefault())

    return if (formatCurrency(listPrice) != null) {
        val priceIsSpecialPrice =
            (formatNumber.parse(formatCurrency(listPrice) ?: "0")?.toDouble() ?: 0.0) -
                    (formatNumber.parse(formatCurrency(specialPrice) ?: "0")?.toDouble()
                        ?: 0.0) >= FirebaseRemoteConfig.getInstance()
                .getDouble("special_price_threshold")
        priceIsSpecialPrice
    } else
        false

}

/**
 * Builds a new formatter on each call with the default locale.
 */
fun Date.format(pattern: String = "dd/MM/yyyy"): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun FragmentActivity.getRootView(): View =
    findViewById<View>(android.R.id.content)!!

fun FragmentActivity.onSoftKeyboardOpenListener(callback: (open: Boolean) -> Unit): () -> Unit {

    // The same object serves as both the layout listener and the returned function. Only this
    // instance can later be passed to removeOnSoftKeyboardOpenListener.
    val onKeyboardOpen = object : () -> Unit, ViewTreeObserver.OnGlobalLayoutListener {
        override fun invoke() {
            callback(this@onSoftKeyboardOpenListener.isOpenKeyboard())
        }

        // Fires on every global layout pass, so the callback can receive the same value
        // repeatedly.
        override fun onGlobalLayout() = invoke()
    }

    this.getRootView().viewTreeObserver.addOnGlobalLayoutListener(onKeyboardOpen)

    return onKeyboardOpen
}

@JvmName("onSoftKeyboardOpenListenerOf")
fun onSoftKeyboardOpenListener(activity: FragmentActivity, callback: (open: Boolean) -> Unit) = activity.onSoftKeyboardOpenListener(callback)

/**
 * Any function not produced by onSoftKeyboardOpenListener fails the cast and is ignored.
 */
fun FragmentActivity.removeOnSoftKeyboardOpenListener(callback: () -> Unit) {

    (callback as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
        this.getRootView().viewTreeObserver.removeOnGlobalLayoutListener(it)
    }

}

fun BigDecimal.formatCurrency(
    currency: String? = null,
    withSymbol: Boolean = true,
    keepZero: Boolean = false, // force format using zero value
    noDecimals: Boolean = false // remove decimals
): String? {

    val zero = BigDecimal.ZERO

    val decimals = if (noDecimals) 0 else 2

    val currencySymbol = Currency.getInstance(currency ?: "EUR").symbol

    val currencyFormatter = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimals
            maximumFractionDigits = decimals
        }

    return when {
        // == calls BigDecimal.equals, which also compares scale: only a scale-0 zero returns null,
        // while 0.00 formats as "0,00 €".
        this == zero && !keepZero -> null
        else -> "${currencyFormatter.format(this)}${if (withSymbol) " $currencySymbol" else ""}"
    }
}

/**
 * The caller's text must start with a placeholder character, which the icon replaces. The span
 * mutates the passed SpannableString, and an empty one makes setSpan throw.
 */
fun TextView.setText(txt: SpannableString, @DrawableRes icon: Int) {

    val selfView = this

    return txt.run {

        ContextCompat.getDrawable(selfView.context, icon)!!.run {
            bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
            txt.setSpan(CenteredImageSpan(this), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        selfView.text = this@run

    }

}

fun AddressInput.firstLine(): String {
    return addressLine1()
}

fun AddressInput.secondLine(): String {
    // An empty postal code drops its comma: "12345, Town (PR)" becomes "Town (PR)".
    return "${postalCode().takeIf{it.isNotEmpty()}?.let { "$it, " } ?: ""}${town()} (${province()})"
}

fun Drawable.setTint(context: Context, @ColorRes colorRes: Int): Drawable {
    // mutate keeps the tint off other drawables that share this constant state. Callers should use
    // the returned drawable, because wrap may return a different object.
    return DrawableCompat.wrap(this.mutate()).apply {
        DrawableCompat.setTint(this, ContextCompat.getColor(context, colorRes))
    }
}
