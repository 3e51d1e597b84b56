/*
 * View model that maps the repository's leader at a given index into list items and exposes them
 * as LiveData.
 */
package app.dalvaza

import adapter.FlexibleItem
import androidx.lifecycle.MutableLiveData
import app.melravel.LeaderItemsMapper
import app.repository.DalvaZaRepository
import app.uicore.BaseViewModel

class DalvaZaEventsViewModel(
    index: Int,
    dalvaZaRepository: DalvaZaRepository,
    dalvaZaEventsContentMapper: LeaderItemsMapper
) : BaseViewModel() {

    val events: MutableLiveData<List<FlexibleItem>> = MutableLiveData()

    /**
     * Runs once at construction; because LiveData keeps the last value, observers that subscribe
     * later still receive it.
     */
    init {
        events.postValue(
            dalvaZaEventsContentMapper.getLeaderItems(
                dalvaZaRepository.getLeaderAt(
                    index
                )
            )
        )
    }
}
