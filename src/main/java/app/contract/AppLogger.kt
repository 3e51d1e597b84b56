/*
 * Logging contract for values, HTTP entries, errors and tagged output, with suspend calls for the
 * enabled state and the file bundle; log2 and the tagged log both default to logWithTag.
 */
package app.contract

import app.logging.HttpLogEntry
import com.welteza.app.model.FileBundle

public interface AppLogger {
    public fun log(value: Any?)

    public fun logEvent(value: HttpLogEntry)

    public fun logError(message: String, err: Throwable)

    public suspend fun isEnabled(): Boolean

    public suspend fun loadFileBundle(): FileBundle

    public fun logWithTag(value: Any?, tag: String)

    public fun log2(value: Any?, tag: String): Unit = logWithTag(value, tag)

    public fun log(value: Any?, tag: String): Unit = logWithTag(value, tag)
}
