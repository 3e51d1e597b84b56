package app.repository

import com.welteza.app.model.ElteRel
import r10.t0_2

interface FavouriteFilterStore {
    val filterFlow: t0_2<*>
    /**
     * getFilter returns a non-null ElteRel; setFilter and reset return no value.
     */
    fun getFilter(): ElteRel
    fun setFilter(filter: ElteRel)
    fun reset()
}
