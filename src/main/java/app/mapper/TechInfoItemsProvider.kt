package app.mapper

import com.welteza.app.model.TechInfoItem

interface TechInfoItemsProvider{
    /**
     * May return null rather than an empty list, so check for both.
     */
    fun items(): List<TechInfoItem>?

    companion object {
        /** The provider the DI registers: it adds no items of its own. */
        operator fun invoke(): TechInfoItemsProvider = object : TechInfoItemsProvider {
            override fun items(): List<TechInfoItem>? = null
        }
    }
}
