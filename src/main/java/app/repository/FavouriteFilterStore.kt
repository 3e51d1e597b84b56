package app.repository

import com.welteza.app.model.ElteRel
import kotlinx.coroutines.flow.StateFlow

interface FavouriteFilterStore {
    val filterFlow: StateFlow<ElteRel>
    /**
     * getFilter returns a non-null ElteRel; setFilter and reset return no value.
     */
    var filter: ElteRel
    fun reset()
}
