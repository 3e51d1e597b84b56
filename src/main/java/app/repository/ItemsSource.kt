package app.repository

import com.welteza.app.model.Resource
import model.Timeline
import r10.g0_2

interface ItemsSource {
    val timelineFlow: g0_2<Resource<Timeline>>
    /**
     * reload returns no value, so the call itself tells the caller nothing.
     */
    fun reload()
}
