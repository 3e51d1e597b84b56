/*
 * Converts untyped values (Any?) into typed Kotlin values, collections, URIs and styled text. Each
 * converter returns null for null input or for an input of the wrong shape instead of throwing.
 * The collection converters build a new HashMap or ArrayList and drop entries whose parts do not
 * convert. Several converters build on one another: toTimestamp uses toLong and toInteger,
 * toDecimal uses parseDecimal, the decimal maps use toInteger and toDecimal, and normalizeUrl uses
 * ensureTrailingSlash.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.webkit.URLUtil

import com.google.firebase.Timestamp

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Strings are returned as they are; any other non-null value goes through its own toString.
 */
inline fun Any?.toStringOrNull(): String? {
    return when {
        this == null -> null
        this is String -> this
        else -> this.toString()
    }
}

inline fun Any?.toTimestamp(): Timestamp? {
    return when {
        this == null -> null
        this is Timestamp -> this
        // Serialized form with "_seconds" and "_nanoseconds" entries
        this is LinkedHashMap<*, *> -> try {
            // A missing or non-numeric entry makes toLong or toInteger return null, and the !!
            // throws. The catch turns that, and any exception from the Timestamp constructor, into
            // a null result.
            Timestamp(
                get("_seconds").toLong()!!,
                get("_nanoseconds").toInteger()!!
            )
        } catch (e: Throwable) {
            null
        }
        else -> null
    }
}

inline fun parseUri(uri: String?): Uri? {
    // Null input gives null without parsing, and any exception from Uri.parse is turned into null.
    return try {
        uri?.let { Uri.parse(uri) }
    } catch (ex: Throwable) {
        null
    }
}

/** The same parse, in the form most callers use. */
@JvmName("parseUriOf")
fun String?.parseUri(): Uri? = parseUri(this)

@Suppress("UNCHECKED_CAST")
inline fun Any?.toStringMap(): HashMap<String, String>? {
    val map = this ?: return null
    return when (map) {
        is Map<*, *> -> {
            // Entries with a null key or value are dropped. Keys that print the same, such as 1
            // and "1", collapse into one entry, and the one iterated last wins.
            val result = HashMap<String, String>()
            for ((key, value) in map) {
                val keyStr = key?.toString()
                val valueStr = value?.toString()
                if (keyStr != null && valueStr != null) {
                    result[keyStr] = valueStr
                }
            }
            result
        }
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
inline fun Any?.toNullableStringMap(): HashMap<String?, String?>? {
    val map = this ?: return null
    return when (map) {
        is Map<*, *> -> {
            // Unlike toStringMap, null keys and values are kept, so a null key becomes the map's
            // single null-key entry.
            val result = HashMap<String?, String?>()
            for ((key, value) in map) {
                val keyStr = key?.toString()
                val valueStr = value?.toString()
                result[keyStr] = valueStr
            }
            result
        }
        else -> null
    }
}

inline fun Any?.toNonNullMap(): HashMap<Any, Any>? {
    val map = this ?: return null
    return when (map) {
        is Map<*, *> -> {
            val result = HashMap<Any, Any>()
            for ((key, value) in map) {
                if (key != null && value != null) {
                    result[key] = value
                }
            }
            result
        }
        else -> null
    }
}

inline fun Any?.toNonNullList(): ArrayList<Any>? {
    val list = this ?: return null
    return when (list) {
        is List<*> -> {
            val result = arrayListOf<Any>()
            for (value in list) {
                if (value != null) {
                    result.add(value)
                }
            }
            result
        }
        else -> null
    }
}

inline fun Any?.toStringList(): ArrayList<String>? {
    val list = this ?: return null
    return when (list) {
        is List<*> -> {
            val result = arrayListOf<String>()
            for (value in list) {
                // Every element is added through toString and none is skipped, so the result
                // always has the same size as the input.
                result.add(value.toString())
            }
            result
        }
        else -> null
    }
}

inline fun <T> List<T>?.nullIfEmpty(): List<T>? {
    val list = this ?: return null
    return if (list.isEmpty()) null else list
}

inline fun String?.nullIfEmpty(): String? {
    // Blank text, including whitespace only such as "  ", counts as empty and yields null.
    return if (this == null) null else if (isBlank()) null else this
}

inline fun booleanToInt(boolean: Boolean?): Int {
    return when {
        boolean == null -> 0
        boolean -> 1
        else -> 0
    }
}

inline fun booleanToFloat(boolean: Boolean): Float {
    return when {
        boolean -> 1F
        else -> 0F
    }
}

inline fun Any?.toBoolean(): Boolean? {
    return when {
        this == null -> null
        // Other values go through parseBoolean on their text, which gives true only for "true" in
        // any letter case. "1" or "yes" give false, not null.
        this is Boolean -> this
        else -> java.lang.Boolean.parseBoolean(this.toString())
    }
}

inline fun String?.capitalizeFirst(): String {
    if (this == null || isBlank()) return ""
    // Only the first character is uppercased, in the device's default locale, and the rest stays
    // as is, so "hELLO" becomes "HELLO".
    return substring(0,1).uppercase(Locale.getDefault()) + substring(1)
}

inline fun String?.parseDecimal(): BigDecimal? {
    val value = this ?: return null
    if (value.isBlank()) {
        return null
    }
    // Commas are read as decimal points, so "1,5" gives 1.5. "1,000.5" becomes "1.000.5", which
    // fails to parse and gives null.
    return value.replace(",", ".").toBigDecimalOrNull()
}

inline fun Any?.toInteger(): Int? {
    return when {
        this == null -> null
        this is Int -> this
        // Long values are narrowed with toInt, which keeps the low 32 bits, so 4294967297L becomes
        // 1. Other types go through their text, so 2.5 gives null.
        this is Long -> this.toInt()
        else -> this.toString().toIntOrNull()
    }
}

inline fun Any?.toDecimal(): BigDecimal? {
    return when {
        this == null -> null
        // Values of any other type are parsed from their text through parseDecimal.
        this is BigDecimal -> this
        else -> this.toString().parseDecimal()
    }
}

inline fun Any?.toLong(): Long? {
    return when {
        this == null -> null
        this is Long -> this
        else -> this.toString().toLongOrNull()
    }
}

inline fun Any?.toIntList(): ArrayList<Int>? {
    return when (this) {
        null -> null
        is List<*> -> {
            val result = arrayListOf<Int>()
            for (value in this) {
                // Elements that are neither Int nor Long and whose text is not an integer,
                // including null, are skipped. Longs are narrowed as in toInteger.
                when (value) {
                    is Int -> {
                        result.add(value)
                    }
                    is Long -> result.add(value.toInt())
                    else -> {
                        val valueStr = value.toString().toIntOrNull()
                        if (valueStr != null) {
                            result.add(valueStr)
                        }
                    }
                }
            }
            result
        }
        else -> {
            null
        }
    }
}

@Suppress("UNCHECKED_CAST")
inline fun Any?.toIntDecimalMap(): HashMap<Int, BigDecimal>? {
    val map = this ?: return null
    return when (map) {
        is Map<*, *> -> {
            val result = HashMap<Int, BigDecimal>()
            for ((key, value) in map) {
                // Keys go through toInteger, so "3" and 3L both become 3. An entry is dropped when
                // its key or its value does not convert.
                val keyInt = key?.toInteger()
                val valueDecimal = value?.toDecimal()
                if (keyInt != null && valueDecimal != null) {
                    result[keyInt] = valueDecimal
                }
            }
            result
        }
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
inline fun Any?.toDecimalMap(): HashMap<String, BigDecimal>? {
    val map = this ?: return null
    return when (map) {
        is Map<*, *> -> {
            val result = HashMap<String, BigDecimal>()
            for ((key, value) in map) {
                val keyStr = key?.toString()
                // Values go through toDecimal, so "2,5" is stored as 2.5. An entry is dropped when
                // its key or its value does not convert.
                val valueDecimal = value?.toDecimal()
                if (keyStr != null && valueDecimal != null) {
                    result[keyStr] = valueDecimal
                }
            }
            result
        }
        else -> null
    }
}

inline fun String?.htmlToTrimmedText(): String {
    if (this == null) {
        return ""
    }
    return this.trim().fromHtml().toString()
}

@Suppress("DEPRECATION")
inline fun String.fromHtml(): Spanned {
    return when {
        // From API 24 on, the overload that takes a mode is used with legacy mode; older versions
        // have only the one-argument form.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)!!
        }
        else -> {
            Html.fromHtml(this)!!
        }
    }
}

inline fun String.toFloat(): Float {
    if (isEmpty()) return 0F
    val number = this.toFloatOrNull()
    return if (number == null) 0F else number
}

inline fun String?.takeLast(lastNCharacters:  Int): String {
    if (this == null) {
        return ""
    }
    // A string shorter than the requested count is returned whole, so "ab".takeLast(4) gives "ab".
    if (this.length < lastNCharacters) {
        return this
    }
    return substring(this.length - lastNCharacters, this.length)
}

inline fun String?.takeFirst(firstNCharacters: Int): String {
    if (this == null) {
        return ""
    }
    if (this.length < firstNCharacters) {
        return this
    }
    return substring(0, firstNCharacters)
}

inline fun String?.normalizeUrl(): String? {
    if (this == null || this.isBlank()) {
        return null
    }
    val url = when {
        startsWith("http", true) || startsWith("https", true) -> {
            this.ensureTrailingSlash()
        }
        else -> "https://${this}".ensureTrailingSlash()
    }
    return when {
        URLUtil.isValidUrl(url) -> url
        else -> null
    }
}

@JvmName("normalizeUrlOf")
fun normalizeUrl(url: String?): String? = url.normalizeUrl()

inline fun String?.normalizeUri(): String? {
    if (this == null) {
        return null
    }
    if (this.isBlank()) {
        return null
    }
    var uri: String = this
    // If URI parsing throws, the original text is returned unchanged. On success, "." and ".."
    // segments are resolved, e.g. "a/./b/../c" becomes "a/c".
    runCatching {
        uri = java.net.URI(this).normalize().toASCIIString()
    }
    return uri
}

/** The form that takes the text second, as the bonus chest page calls it. */
fun highlightPlaceholders(context: Context, text: String, mapPlaceholderWithValue: Map<String, String>, textAppearanceAttr: Int) =
    text.highlightPlaceholders(mapPlaceholderWithValue, context, textAppearanceAttr)

fun String.highlightPlaceholders(
    mapPlaceholderWithValue: Map<String, String>,
    context: Context,
    textAppearanceAttr: Int
): SpannableStringBuilder {
    // Every key is replaced case-insensitively with its value, so the spans below are placed on
    // the replaced text.
    var text = this
    for ((key, value) in mapPlaceholderWithValue) {
        text = text.replace(key, value, ignoreCase = true)
    }
    val spannedText = SpannableStringBuilder(text)
    // When the attribute resolves to no resource id, the replaced text is returned without any
    // spans.
    val textAppearanceResourceId = resolveThemeAttributeResourceId(context, textAppearanceAttr) ?: return spannedText
    for ((_, value) in mapPlaceholderWithValue) {
        // Only the first occurrence of each value is highlighted, and values that come after one
        // that is not found get no span.
        val index = text.indexOf(value)
        // Stops highlighting at the first value that cannot be located
        if (index == -1) {
            return spannedText
        }
        val nextIndex = index + value.length
        if (nextIndex > text.lastIndex + 1) {
            return spannedText
        }
        spannedText.setSpan(
            TextAppearanceSpan(context, textAppearanceResourceId),
            index,
            index + value.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannedText
}

// The same helpers in the receiver form that callers use

@JvmName("booleanToIntExt")
fun Boolean?.booleanToInt(): Int = booleanToInt(boolean = this)

@JvmName("booleanToFloatExt")
fun Boolean.booleanToFloat(): Float = booleanToFloat(boolean = this)
