/*
 * Maps the repository's champ filter flow to one visibility flag per time option for the dialog.
 * It also exposes the analytics listener and the repository, which the dialog uses to write
 * changes.
 */
package app.timefilter.ui

import app.analytics.AnalyticsListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.map
import app.repository.ChampFilterRepository
import app.uicore.BaseViewModel

class TimeFilterViewModel(
    val appReport: AnalyticsListener,
    val talleNixFilterRepository: ChampFilterRepository,
) : BaseViewModel() {

    val filterState: DefaultTimeFilterSource = DefaultTimeFilterSource()
    /**
     * For the seven listed filters exactly one flag is true, while any other filter yields all
     * false. A timeout of 0 stops collecting as soon as no observer is active.
     */
    val timeFilterLiveData: LiveData<BetaTestSettings> = talleNixFilterRepository
        .getChampFilterFlow()
        .map { champFilter ->
            with(champFilter.timeFilter) {
                BetaTestSettings(
                    for3d = this == TimeFilter.FOR_3D,
                    for2h = this == TimeFilter.FOR_2H,
                    for6h = this == TimeFilter.FOR_6H,
                    for12h = this == TimeFilter.FOR_12H,
                    for24h = this == TimeFilter.FOR_24H,
                    forWeek = this == TimeFilter.FOR_WEEK,
                    today = this == TimeFilter.TODAY,
                )
            }
        }.asLiveData(context = coroutineContext, timeoutInMs = 0L)
}
