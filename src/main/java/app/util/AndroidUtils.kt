/*
 * Android helpers for the clipboard, theme attributes, string and font resources, the soft
 * keyboard, vibration, links, service checks and cache files. Most take a nullable Context or View
 * and return early with false, null, 0, "" or nothing when it is missing, and many wrap platform
 * calls in runCatching so failures become that same value. They keep no state and compose only by
 * calling each other; the AndroidUtils object and the receiver-form extensions forward to them.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.GET_META_DATA
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import com.google.android.gms.common.GoogleApiAvailability
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.huawei.hms.api.HuaweiApiAvailability
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.onesignal.i1_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

fun rotationFor(flag: Boolean): Float {
    return if (flag) -180f else 0f
}

/**
 * A 0 or unresolvable resId gives an empty label, not a failure; unlike copyWrappedText, blank
 * text is still copied.
 */
fun copyLabeledResourceText(context: Context?, @StringRes resId: Int, text: String): Boolean {
    val label = getStringOrEmpty(context, resId)
    return copyToClipboard(context, text, label)
}

/**
 * A null wrapper, a null unwrap result or whitespace-only text returns false without touching the
 * clipboard.
 */
fun copyWrappedText(context: Context?, text: TextWrapper?, labelTW: TextWrapper): Boolean {
    if (context == null) return false
    val textStr = text?.unwrap()?.takeIf { it.isNotBlank() } ?: return false
    return copyToClipboard(context, textStr, labelTW.unwrap())
}

/**
 * True only when the clip was set: a null context, a service that is not a ClipboardManager or an
 * exception from setPrimaryClip gives false.
 */
fun copyToClipboard(context: Context?, text: String, label: String): Boolean {
    if (context == null) return false

    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        ?: return false

    return runCatching {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }.isSuccess
}

/**
 * Writes the whole stream to a file in the external cache directory; a null or empty name gets a
 * random UUID, while a reused name overwrites the earlier file. IOExceptions from opening, reading
 * or writing reach the caller.
 */
@Throws(IOException::class)
fun saveStreamToCache(context: Context, name: String?, inputStream: InputStream?): File? {
    if (inputStream == null) return null

    val buffer = ByteArray(8192)
    val filename = name.takeIf { it.isNullOrEmpty().not() } ?: UUID.randomUUID().toString()
    val file = File(context.externalCacheDir, filename)
    val outputStream: OutputStream = FileOutputStream(file)
    var bytes: Int

    // Each pass writes exactly the bytes read until read returns -1, so 20000 bytes go out as
    // 8192, 8192 and 3616.
    try {
        while (true) {
            bytes = inputStream.read(buffer)
            if (bytes == -1) break
            outputStream.write(buffer, 0, bytes)
        }

        outputStream.flush()
    } finally {
        try {
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    return file
}

/**
 * Follows references and returns the raw TypedValue data; a null context or an unresolved
 * attribute gives 0, which callers cannot tell from a real value of 0.
 */
fun resolveThemeAttribute(@AttrRes attrRes: Int, context: Context?): Int {
    context ?: return 0

    val typedValue = TypedValue()
    return if (context.theme.resolveAttribute(attrRes, typedValue, true)) {
        typedValue.data
    } else {
        0
    }
}

/**
 * Null for a null application, a missing telephony service, a blank country code or a lookup that
 * throws.
 */
fun getNetworkCountry(application: Application?): String? {
    application ?: return null

    return runCatching {
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        telephonyManager?.networkCountryIso?.takeIf { it.isNotBlank() }
    }.getOrNull()
}

/**
 * Unlike resolveThemeAttribute, returns the referenced resource id and uses null, not 0, for every
 * failure, including a 0 attribute. An attribute holding a direct value rather than a reference
 * gives 0.
 */
fun resolveThemeAttributeResourceId(context: Context?, @AttrRes attrRes: Int?): Int? {
    context ?: return null
    attrRes ?: return null
    if (attrRes == 0) return null

    val typedValue = TypedValue()
    return if (context.theme.resolveAttribute(attrRes, typedValue, true)) {
        typedValue.resourceId
    } else {
        null
    }
}

/**
 * Every failure, including a 0 id, a missing resource or arguments the format rejects, gives "".
 * E.g. "%1$d items" with 3 gives "3 items".
 */
fun getFormattedString(context: Context?, @StringRes resId: Int?, vararg formatArgs: Any?): String {
    context ?: return ""
    resId ?: return ""
    if (resId == 0) return ""

    return runCatching {
        context.getString(resId, *formatArgs)
    }.getOrDefault("")
}

fun getStringOrEmpty(context: Context?, @StringRes resId: Int?): String {
    context ?: return ""
    resId ?: return ""
    if (resId == 0) return ""

    return runCatching {
        context.getString(resId)
    }.getOrDefault("")
}

/**
 * Only the first item of a clip whose description includes text/plain is read; otherwise the
 * result is null.
 */
fun getClipboardText(context: Context?): String? {
    context ?: return null

    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        ?: return null

    if (clipboardManager.hasPrimaryClip().not()) return null
    if (clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) != true) return null

    return clipboardManager.primaryClip?.getItemAt(0)?.text.toStringOrNull()
}

fun loadFont(@FontRes fontRes: Int, context: Context?): Typeface? {
    context ?: return null

    return runCatching {
        ResourcesCompat.getFont(context, fontRes)
    }.getOrNull()
}

/**
 * Pixels, width in x and height in y; the hard cast throws if the context yields no WindowManager.
 */
fun getScreenSize(context: Context): Point {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()

    windowManager.defaultDisplay.getSize(size)

    return size
}

/**
 * Any status but BIOMETRIC_SUCCESS, e.g. no hardware or nothing enrolled, reads as unavailable.
 */
fun isBiometricAvailable(context: Context?): Boolean {
    context ?: return false

    val biometricManager = BiometricManager.from(context)
    return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
}

/***
 * nullable view - if u not have any view
 */
fun hideKeyboard(context: Context?) {
    // Because runCatching is inline, each ?: return inside it leaves hideKeyboard itself;
    // exceptions are printed, not thrown.
    context ?: return
    if (context is Application) return

    runCatching {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return

        // hideSoftInputFromWindow needs a window token: the Activity's focused view supplies one,
        // otherwise a new View built from the context stands in.
        val view = (context as? Activity)?.currentFocus ?: View(context)

        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }.onFailure { it.printStackTrace() }
}

fun hideViewKeyboard(view: View?) {
    view ?: return
    val context = view.context ?: return

    runCatching {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }.onFailure {
        it.printStackTrace()
    }
}

/**
 * The answer is the R.bool.isDark value the resource system picks for the current configuration.
 */
fun isDarkTheme(context: Context?): Boolean {
    context ?: return false

    return context.resources.getBoolean(R.bool.isDark)
}

/**
 * JvmName keeps this getter from clashing on the JVM with isDarkTheme(Context?), which has the
 * same name and parameter.
 */
@get:JvmName("isDarkThemeOf")
val Context?.isDarkTheme: Boolean get() = isDarkTheme(this)

/**
 * Only a result code of 0 counts as available; isHuaweiServicesAvailable applies the same test.
 */
fun isGmsAvailable(context: Context): Boolean {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
}

fun isHuaweiServicesAvailable(context: Context): Boolean {
    return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
}

/**
 * Any exception from getApplicationInfo, including NameNotFoundException, gives false; from
 * Android 11 a package hidden by package-visibility rules also reads as not installed.
 */
fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
    context ?: return false
    packageName ?: return false

    return runCatching {
        context.packageManager.getApplicationInfo(packageName, GET_META_DATA)
    }.isSuccess
}

/**
 * Does nothing below Android O; from Android S the vibrator comes from VibratorManager, earlier
 * from VIBRATOR_SERVICE. Exceptions are swallowed without a log.
 */
fun vibrate(context: Context?, repeatCount: Int, duration: Long) {
    context ?: return
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

    runCatching {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                    ?: return
            vibratorManager.defaultVibrator ?: return
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                ?: return
        }

        // repeatCount 3 with duration 100 gives six entries of 100; 0 gives an empty array, and a
        // negative count throws inside runCatching.
        val pattern = LongArray(repeatCount * 2) { duration }

        vibrator.vibrate(
            i1_2.a(
                pattern
            )
        )
    }
}

/**
 * A null or blank link, or one that parseUri turns into null, ends silently; when no activity
 * resolves the chooser, the no-app toast replaces startActivity, which would throw.
 */
fun openLink(context: Context?, link: String?) {
    context ?: return
    link ?: return
    if (link.isBlank()) return

    val title = getStringOrEmpty(context, R.string.choose_app)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = parseUri(link) ?: return
    val chooser = Intent.createChooser(intent, title)
    if (chooser.resolveActivity(context.packageManager) != null) {
        context.startActivity(chooser)
    } else {
        showNoAppFoundMessage(context)
    }
}

/**
 * SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the system may
 * decline it.
 */
fun showKeyboard(view: View?) {
    view ?: return

    val context = view.context ?: return

    runCatching {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }.onFailure { it.printStackTrace() }
}

fun showNoAppFoundMessage(context: Context?) {
    context ?: return

    Toast.makeText(
        context,
        R.string.err_could_not_find_applications_to_handle_this_action,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * Tells a color resource from a theme attribute by resource type name: color loads directly, attr
 * loads the resource its theme value references, and anything else gives null. getResourceTypeName
 * throws for an id the resources don't know, such as 0.
 */
fun getColorStateList(context: Context?, @ColorRes @AttrRes colorResOrAttr: Int?): ColorStateList? {
    context ?: return null

    return if (colorResOrAttr != null) {
        val typedValue = TypedValue()
        when (context.resources.getResourceTypeName(colorResOrAttr)) {
            "color" -> ContextCompat.getColorStateList(context, colorResOrAttr)
            "attr" -> {
                if (context.theme.resolveAttribute(colorResOrAttr, typedValue, true)) {
                    ContextCompat.getColorStateList(context, typedValue.resourceId)
                } else {
                    null
                }
            }
            else -> null
        }
    } else {
        null
    }
}

/** The helpers above under the object name most callers use. */
object AndroidUtils {
    /** Nothing to prepare: every helper takes its context. */
    fun initialize(context: Context?) = Unit
    /**
     * Members call the top-level functions by full name; unqualified, each call would resolve to
     * the member itself and recurse.
     */
    fun rotationFor(isChevronPointingUp: Boolean) = app.util.rotationFor(isChevronPointingUp)
    fun copyLabeledResourceText(context: Context?, @StringRes resId: Int, text: String) = app.util.copyLabeledResourceText(context, resId, text)
    fun copyWrappedText(context: Context?, text: TextWrapper?, labelTW: TextWrapper) = app.util.copyWrappedText(context, text, labelTW)
    fun copyToClipboard(context: Context?, text: String, label: String) = app.util.copyToClipboard(context, text, label)
    fun saveStreamToCache(context: Context, name: String?, inputStream: InputStream?) = app.util.saveStreamToCache(context, name, inputStream)
    fun resolveThemeAttribute(@AttrRes attrRes: Int, context: Context?) = app.util.resolveThemeAttribute(attrRes, context)
    fun resolveColorAttr(@AttrRes attrRes: Int, context: Context?) = app.util.resolveThemeAttribute(attrRes, context)
    fun getNetworkCountry(application: Application?) = app.util.getNetworkCountry(application)
    fun resolveThemeAttributeResourceId(context: Context?, @AttrRes attrRes: Int?) = app.util.resolveThemeAttributeResourceId(context, attrRes)
    fun getStringOrEmpty(context: Context?, @StringRes resId: Int?) = app.util.getStringOrEmpty(context, resId)
    fun loadFont(@FontRes fontRes: Int, context: Context?) = app.util.loadFont(fontRes, context)
    fun getScreenSize(context: Context) = app.util.getScreenSize(context)
    fun isBiometricAvailable(context: Context?) = app.util.isBiometricAvailable(context)
    fun hideKeyboard(context: Context?) = app.util.hideKeyboard(context)
    fun hideViewKeyboard(view: View?) = app.util.hideViewKeyboard(view)
    fun isDarkTheme(context: Context?) = app.util.isDarkTheme(context)
    fun isGmsAvailable(context: Context) = app.util.isGmsAvailable(context)
    fun isHuaweiServicesAvailable(context: Context) = app.util.isHuaweiServicesAvailable(context)
    fun isPackageInstalled(context: Context?, packageName: String?) = app.util.isPackageInstalled(context, packageName)
    fun isAppInstalled(context: Context?, packageName: String?) = app.util.isPackageInstalled(context, packageName)
    fun vibrate(context: Context?, repeatCount: Int, duration: Long) = app.util.vibrate(context, repeatCount, duration)
    fun openLink(context: Context?, link: String?) = app.util.openLink(context, link)
    fun showKeyboard(view: View?) = app.util.showKeyboard(view)
    fun showNoAppFoundMessage(context: Context?) = app.util.showNoAppFoundMessage(context)
    fun getColorStateList(context: Context?, @ColorRes @AttrRes colorResOrAttr: Int?) = app.util.getColorStateList(context, colorResOrAttr)
}

// The same helpers in the receiver form that callers use

@JvmName("getStringOrEmptyExt")
fun Context?.getStringOrEmpty(resId: Int?): String = getStringOrEmpty(context = this, resId = resId)

/**
 * Each receiver form compiles to the same JVM signature as its top-level function, hence the
 * JvmName. The named first argument (context, flag or view) exists only on the top-level function,
 * so the call cannot resolve back to the extension.
 */
@JvmName("getFormattedStringExt")
fun Context?.getFormattedString(resId: Int?, vararg formatArgs: Any?): String = getFormattedString(context = this, resId = resId, formatArgs = *formatArgs)

@JvmName("vibrateExt")
fun Context?.vibrate(repeatCount: Int, duration: Long): Unit = vibrate(context = this, repeatCount = repeatCount, duration = duration)

@JvmName("isDarkThemeExt")
fun Context?.isDarkTheme(): Boolean = isDarkTheme(context = this)

@JvmName("showNoAppFoundMessageExt")
fun Context?.showNoAppFoundMessage(): Unit = showNoAppFoundMessage(context = this)

@JvmName("loadFontExt")
fun Context?.loadFont(fontRes: Int): Typeface? = loadFont(fontRes = fontRes, context = this)

@JvmName("copyLabeledResourceTextExt")
fun Context?.copyLabeledResourceText(resId: Int, text: String): Boolean = copyLabeledResourceText(context = this, resId = resId, text = text)

@JvmName("rotationForExt")
fun Boolean.rotationFor(): Float = rotationFor(flag = this)

@JvmName("resolveThemeAttributeResourceIdExt")
fun Context?.resolveThemeAttributeResourceId(attrRes: Int?): Int? = resolveThemeAttributeResourceId(context = this, attrRes = attrRes)

@JvmName("getScreenSizeExt")
fun Context.getScreenSize(): Point = getScreenSize(context = this)

@JvmName("showKeyboardExt")
fun View?.showKeyboard(): Unit = showKeyboard(view = this)

@JvmName("hideKeyboardExt")
fun Context?.hideKeyboard(): Unit = hideKeyboard(context = this)

/**
 * Never null: the fallback is a list holding the single color 0, which has zero alpha.
 */
fun Context.getColorStateListCompat(@ColorRes @AttrRes colorResOrAttr: Int): ColorStateList =
    getColorStateList(this, colorResOrAttr) ?: ColorStateList.valueOf(0)

@JvmName("hideViewKeyboardExt")
fun View?.hideKeyboard(): Unit = hideViewKeyboard(view = this)

fun stringOrEmpty(context: Context?, resId: Int?): String = getStringOrEmpty(context = context, resId = resId)

@JvmName("stringOrEmptyExt")
fun Context?.stringOrEmpty(resId: Int?): String = getStringOrEmpty(context = this, resId = resId)
