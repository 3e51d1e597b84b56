package events

import app.model2.GifModel

interface EventListener {
    /**
     * Called with the GifModel tied to each reported event.
     */
    fun onEvent(gifModel: GifModel)
}
