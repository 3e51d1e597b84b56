/*
 * Appends log entries to a text file in the app's files directory, but only while the cache config
 * from the remote settings is available. Each logging call builds its message on the caller's
 * thread and passes a write lambda to saveToFile, which runs it on an IO coroutine under a mutex.
 * Inside that lambda, appendEntry adds a timestamp and writes either plain text or, when a key is
 * available, an RC4-encrypted Base64 block. The same mutex guards loading, fetching and deleting
 * the file, so none of these overlap a write. When the logger is constructed, the file is deleted
 * if it is larger than 3 MiB.
 */
package app.impl

import android.app.Application
import android.util.Base64
import app.config.ApiSettings as RemoteSettingsGetter
import app.contract.AppLogger
import app.livechat2.FlagsStorage
import app.logging.HttpLogEntry
import com.welteza.app.model.FileBundle
import com.welteza.app.model.IS_QA
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoggerImpl(
    application: Application,
    private val flagsStorage: FlagsStorage,
    private val remoteSettingsGetter: RemoteSettingsGetter,
) : AppLogger, CoroutineScope {
    /**
     * SupervisorJob keeps one failed write coroutine from cancelling the scope or other pending
     * writes.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
    private val mutex = Mutex()
    /**
     * SimpleDateFormat is not thread-safe, but it is used only from appendEntry, which always runs
     * inside the mutex.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US)
    private val fileBundle: FileBundle = FileBundle(
        file = File(application.filesDir, "log-file.txt"),
        name = "log-file.txt",
        mimeType = "text/plain"
    ).apply {
        // The limit is 3,145,728 bytes. It is checked only at construction, so the file can grow
        // past it until the next logger instance is created.
        val maxFileSize = 1024 * 1024 * 3L
        if (file.length() > maxFileSize) {
            file.delete()
        }
    }

    /**
     * Returns at once, and f runs later on an IO thread. Each launch competes for the lock, so
     * entries from concurrent calls may be written in a different order than the calls were made.
     * Exceptions thrown by f are swallowed.
     */
    fun saveToFile(f: (File) -> Unit) {
        launch {
            try {
                mutex.withLock {
                    f(fileBundle.file)
                }
            } catch (e: Throwable) {
                // Failures while writing the log are ignored
            }
        }
    }

    /**
     * Writes nothing for a blank message. Plain entries look like "\n<timestamp>\n<trimmed
     * message>\n", and encrypted entries are wrapped in encrypted-block markers.
     */
    private fun appendEntry(file: File, key: String?, message: String) {
        if (message.isBlank()) {
            return
        }
        // Without a configured key, a built-in one is used outside QA builds when the flag is set
        val keyToUse = key ?: if (IS_QA || !flagsStorage.isNotificationsEnabled()) null else {
            "LOG_ENCRYPTION_KEY_PLACEHOLDER"
        }
        // Encrypts the UTF-8 bytes and Base64-encodes them with flag 0 (DEFAULT), which wraps
        // lines and adds a trailing newline. That whitespace is trimmed before the block is
        // written.
        fun rc4(s: String, key: String): String {
            val cipher = Cipher.getInstance("RC4")
            val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "RC4")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, cipher.parameters)
            val encryptedBytes = cipher.doFinal(s.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(encryptedBytes, 0)
        }
        val newMessage: String = run {
            val keyToUse = keyToUse ?: return@run "\n${dateFormat.format(Date())}\n${message.trim()}\n"
            // The timestamp and message are trimmed as one string, so the encrypted text has no
            // leading or trailing whitespace.
            val entry = (dateFormat.format(Date()) + '\n' + message).trim()
            val encrypted = try {
                rc4(entry, keyToUse)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // If encryption throws, the entry is still written, as plain text.
            encrypted ?: return@run "\n${dateFormat.format(Date())}\n${message.trim()}\n"
            "\n<encrypted-block>\n${encrypted.trim()}\n</encrypted-block>\n"
        }
        // appendText creates the file if it has been deleted.
        file.appendText(newMessage, Charsets.UTF_8)
    }

    override fun log(o: Any?) {
        // A Throwable is logged as its full stack trace, and a null value is logged as the string
        // "null".
        var message = if (o is Throwable) o.stackTraceToString() else o.toString()
        if (message.isBlank()) {
            return
        }
        // Takes the frame just after the first LoggerImpl frame as the caller, then prefixes the
        // message with that frame's class and method.
        val stackTrace = Thread.currentThread().stackTrace
        var logTag: String? = null
        var logMethodName: String? = null
        var findElement = false
        stackTrace.forEachIndexed { index, elem ->
            if (logTag == null && logMethodName == null && findElement) {
                stackTrace.getOrNull(index)?.let {
                    // For example, "com.x.Foo$Bar" gives "Foo$Bar", then "Foo.Bar", and finally
                    // the tag "Bar".
                    logTag = it.className.split(".").lastOrNull()?.replace("$", ".")?.split(".")?.last()
                    logMethodName = it.methodName
                }
                findElement = false
            }
            if (elem.className == LoggerImpl::class.java.name) {
                findElement = true
            }
        }
        if (logTag != null && logMethodName != null) {
            message = "$logTag.$logMethodName() -> $message"
        }
        // The config is read before queuing, so nothing is queued while logging is unavailable.
        val cacheCfg = remoteSettingsGetter.getCacheConfig()
        if (cacheCfg.isAvailable) {
            saveToFile { file ->
                appendEntry(file = file, key = cacheCfg.key, message = message)
            }
        }
    }

    override fun logEvent(httpData: HttpLogEntry) {
        val cacheCfg = remoteSettingsGetter.getCacheConfig()
        if (cacheCfg.isAvailable) {
            saveToFile { file ->
                val logMessage = httpData.describe(config = cacheCfg.config, error = null)
                // describe can return null, and in that case no entry is written.
                logMessage ?: return@saveToFile

                appendEntry(file = file, key = cacheCfg.key, message = "request-id: ${httpData.id}\n$logMessage")
            }
        }
    }

    override fun logError(requestId: String, throwable: Throwable) {
        val cacheCfg = remoteSettingsGetter.getCacheConfig()
        if (cacheCfg.isAvailable) {
            saveToFile { file ->
                var text = throwable.stackTraceToString()
                if (text.length > 1024) {
                    // Keeps only the first 1024 characters of the stack trace.
                    text = text.substring(0, 1024)
                }
                appendEntry(file = file, key = cacheCfg.key, message = "request-id: $requestId\n$text")
            }
        }
    }

    /** Whether the remote settings let the log be written. */
    override suspend fun isEnabled(): Boolean = remoteSettingsGetter.getCacheConfig().isAvailable

    /**
     * Returns the bundle even when the file does not exist. The lock only makes the caller wait
     * for a write that is in progress.
     */
    override suspend fun loadFileBundle(): FileBundle = mutex.withLock { fileBundle }

    /**
     * Returns true even when the file is absent or delete fails quietly. It returns false only if
     * an exception is thrown.
     */
    suspend fun deleteFileBundle(): Boolean {
        return mutex.withLock {
            try {
                if (fileBundle.file.exists()) {
                    fileBundle.file.delete()
                }
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    suspend fun getFileBundle(): FileBundle? {
        return mutex.withLock {
            // Returns null when the file is missing or empty.
            fileBundle.takeIf { it.file.exists() && it.file.length() > 0 }
        }
    }

    /** Inside `with(logger)`: `value tag "TAG"` logs the value under that tag. */
    infix fun Any?.tag(tag: String) = logWithTag(this, tag)

    /**
     * Uses the same caller lookup as log, so the written entry reads "TAG: Caller.method() ->
     * message".
     */
    override fun logWithTag(o: Any?, tag: String) {
        var message = if (o is Throwable) o.stackTraceToString() else o.toString()
        if (message.isBlank()) {
            return
        }
        val stackTrace = Thread.currentThread().stackTrace
        var logTag: String? = null
        var logMethodName: String? = null
        var findElement = false
        stackTrace.forEachIndexed { index, elem ->
            if (logTag == null && logMethodName == null && findElement) {
                stackTrace.getOrNull(index)?.let {
                    logTag = it.className.split(".").lastOrNull()?.replace("$", ".")?.split(".")?.last()
                    logMethodName = it.methodName
                }
                findElement = false
            }
            if (elem.className == LoggerImpl::class.java.name) {
                findElement = true
            }
        }
        if (logTag != null && logMethodName != null) {
            message = "$logTag.$logMethodName() -> $message"
        }
        val cacheCfg = remoteSettingsGetter.getCacheConfig()
        if (cacheCfg.isAvailable) {
            saveToFile { file ->
                appendEntry(file = file, key = cacheCfg.key, message = "$tag: $message")
            }
        }
    }

}
