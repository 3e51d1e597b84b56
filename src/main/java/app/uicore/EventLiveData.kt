/*
 * SingleLiveEvent of Event values: observers only receive events set after subscribing.
 */
package app.uicore

import com.welteza.app.model.Event

class EventLiveData : SingleLiveEvent<Event>()
