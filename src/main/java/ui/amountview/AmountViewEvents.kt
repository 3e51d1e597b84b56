/*
 * Holds one-shot streams for an amount input's error text and shake signal; showError posts the
 * message first, then a shake Event.
 */
package ui.amountview

import app.uicore.SingleEventLiveData
import com.welteza.app.model.Event

class AmountViewEvents {

    val shakeEvents = SingleEventLiveData<Event>()
    val shake: SingleEventLiveData<Event> = shakeEvents

    val errorMessages = SingleEventLiveData<String>()
    val error: SingleEventLiveData<String> = errorMessages

    fun showError(message: String) {
        errorMessages.postValue(message)
        shakeEvents.postValue(Event)
    }

}
