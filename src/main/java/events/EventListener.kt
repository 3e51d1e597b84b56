package events

import app.model2.GifModel

interface EventListener {
    /**
     * Called with the GifModel tied to each reported event, or null from the no-GIF button.
     */
    fun onEvent(gifModel: GifModel?)
}
