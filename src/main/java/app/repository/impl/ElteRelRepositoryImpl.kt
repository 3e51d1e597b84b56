/*
 * Keeps the current favourite filter in a state flow that starts at the default for the set type
 * and goes back to it on reset.
 */
package app.repository.impl

import app.repository.FavouriteFilterStore
import com.welteza.app.model.ElteRel
import com.welteza.app.model.ElteRelType
import kotlinx.coroutines.flow.MutableStateFlow

class ElteRelRepositoryImpl : FavouriteFilterStore {

    /**
     * createDefaultFilter picks by this type, so NEW_FULL gives ElteRel.NewFull.default.
     */
    private val defaultFilterType = ElteRelType.NEW_FULL

    private val _filterFlow = MutableStateFlow(createDefaultFilter())

    /**
     * Hands out the mutable flow itself, so callers can write it as well as collect it.
     */
    override val filterFlow: MutableStateFlow<ElteRel>
        get() = _filterFlow

    override var filter: ElteRel
        get() = _filterFlow.value
        set(value) {
            _filterFlow.value = value
        }

    fun createDefaultFilter(): ElteRel {
        return when (defaultFilterType) {
            ElteRelType.FULL -> ElteRel.Full.default
            ElteRelType.NEW_FULL -> ElteRel.NewFull.default
        }
    }

    override fun reset() {
        _filterFlow.value = createDefaultFilter()
    }

}
