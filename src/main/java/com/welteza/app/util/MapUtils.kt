package com.welteza.app.util

import app.util.toBoolean
import app.util.toDecimalMap
import app.util.toInteger
import app.util.toStringMap
import app.util.toStringOrNull
import java.math.BigDecimal

/**
 * The remote config's value readers as the config parsers call them: each gives null when the
 * value is absent or of another type. They hand on to the converters of app.util.
 */
object MapUtils {
    /** A map with text keys; entries under other keys are dropped. */
    fun toMapOrNull(value: Any?): HashMap<String, Any?>? =
        (value as? Map<*, *>)?.entries?.filter { it.key is String }?.associateTo(HashMap()) { it.key as String to it.value }

    fun toStringOrNull(value: Any?): String? = value.toStringOrNull()

    fun toIntegerOrNull(value: Any?): Int? = value.toInteger()

    fun toBooleanOrNull(value: Any?): Boolean? = value.toBoolean()

    fun toStringMapOrNull(value: Any?): HashMap<String, String>? = value.toStringMap()

    fun toStringDecimalMap(value: Any?): HashMap<String, BigDecimal>? = value.toDecimalMap()
}
