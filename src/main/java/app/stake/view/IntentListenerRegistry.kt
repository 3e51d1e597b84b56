package app.stake.view

/**
 * Интерфейс, позволяющий регистрировать [IntentHandler]-и.
 *
 * @see IntentHandler
 */
interface IntentListenerRegistry {
    fun addIntentListener(listener: IntentHandler)
    /**
     * Pass the same instance that was added to stop delivery.
     */
    fun removeIntentListener(listener: IntentHandler)
}
