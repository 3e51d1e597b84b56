package app.repository

import com.welteza.app.model.ElteRel
import r10.t0_2

interface FavouriteFilterStore {
    val filterFlow: t0_2<ElteRel>
    /**
     * getFilter returns a non-null ElteRel; setFilter and reset return no value.
     */
    var filter: ElteRel
    fun reset()
}
