package app.contract

import app.uicore.SingleEventLiveData
import com.welteza.app.model.Event

/** Sends a one-off event (EventTrigger), e.g. that the transactions changed. */
interface EventSender {
    fun sendEvent()
}

/**
 * A source of one-off events: observers watch events, and senders such as a finished payment or an
 * applied promo code call send().
 */
interface EventSource : EventSender {
    val events: SingleEventLiveData<Event>

    fun send() = sendEvent()
}
