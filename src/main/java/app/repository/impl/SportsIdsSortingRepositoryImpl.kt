/*
 * Keeps an ordered list of sport ids in IntListStorage and mirrors it in a StateFlow. Each change
 * writes storage first, then reloads the list from storage into the flow.
 */
package app.repository.impl

import app.repository.ListController
import app.livechat2.IntListStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SportsIdsSortingRepositoryImpl(
    private val sportsIdsSortingStorage: IntListStorage,
) : ListController {

    /**
     * Read once at construction, so storage changes made elsewhere only appear after the next call
     * here.
     */
    private val sportsIdsState = MutableStateFlow(sportsIdsSortingStorage.getItems())
    private val sportsIdsStateFlow: StateFlow<ArrayList<Int>> = sportsIdsState

    override fun select(sportId: Int) {
        sportsIdsSortingStorage.removeItem(sportId)
        // StateFlow skips emission when the reloaded list equals the current one, for example when
        // removing an id that was absent.
        sportsIdsState.value = sportsIdsSortingStorage.getItems()
    }

    override fun remove(sportId: Int) {
        sportsIdsSortingStorage.addItem(sportId)
        sportsIdsState.value = sportsIdsSortingStorage.getItems()
    }

    override fun setItems(sportIds: ArrayList<Int>) {
        sportsIdsSortingStorage.setItems(sportIds)
        sportsIdsState.value = sportsIdsSortingStorage.getItems()
    }

    /**
     * Exposed as a read-only StateFlow, so callers can only change the list through these methods.
     */
    override val itemsState: StateFlow<ArrayList<Int>>
        get() = sportsIdsStateFlow
}
