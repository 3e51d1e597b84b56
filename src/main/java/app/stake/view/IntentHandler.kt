package app.stake.view

import android.content.Intent

/**
 * Интерфейс для обработки интентов, регистрируемый через [IntentListenerRegistry].
 *
 * @see IntentListenerRegistry
 */
interface IntentHandler {
    /**
     * Receives intents only while registered with IntentListenerRegistry.
     */
    fun handleIntent(intent: Intent)
}
