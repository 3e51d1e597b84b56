package app.mapper

import com.welteza.app.model.TechInfoItem

interface TechInfoItemsProvider{
    /**
     * May return null rather than an empty list, so check for both.
     */
    fun items(): List<TechInfoItem>?
}
