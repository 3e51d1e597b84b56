/*
 * Exposes a single event stream and posts an event into it on sendEvent, but only while the stream
 * has observers. Otherwise the call does nothing.
 */
package app.impl

import app.contract.EventSender
import app.contract.EventSource
import app.uicore.SingleEventLiveData
import com.welteza.app.model.Event

class EventTrigger : EventSender, EventSource {

    private val mutableEvents = SingleEventLiveData<Event>()
    override val events: SingleEventLiveData<Event>
        get() = mutableEvents

    override fun sendEvent() {
        if (mutableEvents.hasObservers()) {
            mutableEvents.postValue(Event)
        }
    }
}
