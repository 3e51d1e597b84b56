package app.contract

import app.logging.HttpLogEntry
import com.welteza.app.model.FileBundle

/** A logger that drops everything: the tests' stand-in for the one Koin hands the view models. */
object SilentLogger : AppLogger {
    override fun log(value: Any?) = Unit
    override fun logEvent(value: HttpLogEntry) = Unit
    override fun logError(message: String, err: Throwable) = Unit
    override suspend fun isEnabled() = false
    override suspend fun loadFileBundle(): FileBundle = throw UnsupportedOperationException()
    override fun logWithTag(value: Any?, tag: String) = Unit
}
