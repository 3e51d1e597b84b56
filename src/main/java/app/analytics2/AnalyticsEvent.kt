/*
 * Base for analytics events: each subclass supplies a name and its own parameters, and getValues
 * merges them after shared identity fields into one ordered map that toBundle and toString both
 * read. Nothing is cached, so each call rebuilds the map from current storage and user state.
 */
package app.analytics2

import android.os.Bundle
import app.analytics.AnalyticsListener.EventRecord
import app.session.SessionStorage
import app.util.DateFormats
import com.welteza.app.model.KoinHelper
import java.io.Serializable
import java.util.UUID

abstract class AnalyticsEvent : EventRecord {

    /**
     * Set once when the instance is constructed, so it records creation time, not send time.
     */
    final override val timestamp: Long = System.currentTimeMillis()

    /**
     * Insertion order is kept; a subclass key equal to a shared one, such as login, replaces the
     * value but keeps its earlier position. Null parameters are skipped, so the key is left out.
     */
    final override fun getValues(): LinkedHashMap<String, Serializable> {
        return LinkedHashMap<String, Serializable>().apply {
            put("install_id", KoinHelper.commonStorage.getFcmToken())
            // The session id is created on first use and then shared by all events
            put("session_id", SessionStorage.sessionId ?: UUID.randomUUID().toString().also { SessionStorage.sessionId = it })
            KoinHelper.userRepository.getCurrentUser()?.info?.login?.let { put("login", it) }
            getParameters().forEach { (key, value) ->
                if (value != null) {
                    put(key, value)
                }
            }
        }
    }

    /**
     * Every value, strings included, goes in through putSerializable.
     */
    fun toBundle(): Bundle = Bundle().apply {
        getValues().forEach { (key, value) -> putSerializable(key, value) }
    }

    abstract fun getParameters(): Map<String, Serializable?>

    /**
     * Calls getValues, so logging an event can itself create the session id.
     */
    override fun toString(): String {
        val dateFormat = DateFormats.createDateFormat("dd.MM.yyyy HH:mm:ss")
        val dateFormatted = DateFormats.formatTimestamp(timestamp, dateFormat)
        val parametersFormatted = getValues().toList().joinToString("\n") { (key, value) -> "    $key = $value" }
        return buildString {
            appendLine()
            appendLine("Event name: $name")
            appendLine("Event date: $dateFormatted (timestamp = $timestamp ms)")
            appendLine("Event parameters:")
            append(parametersFormatted)
        }
    }
}
