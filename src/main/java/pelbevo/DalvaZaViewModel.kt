/*
 * Holds a selected date clamped to the configured start and end, a header object the click
 * handlers read, and item lists for the view. Loading starts at construction; loadForDate cancels
 * the earlier load, posts placeholder items and clears the leader, fetches leaders, then posts
 * leader items and sets the leader to the first entry with isMine, or posts error items on
 * failure.
 */
package pelbevo

import androidx.lifecycle.MutableLiveData
import app.melravel.DalvaZaItemsProvider
import app.config.ApiSettings
import app.contract.BetCurrencyFormatter
import app.repository.DalvaZaRepository
import app.uicore.BaseViewModel
import app.uicore.SingleEventLiveData
import app.util.DateFormats
import adapter.FlexibleItem
import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.ui.dalvaZa.ExpressHeaderData
import com.welteza.app.ui.dalvaZa.LeaderHeaderData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DalvaZaViewModel(
	currenciesHelper: BetCurrencyFormatter,
	remoteSettingsGetter: ApiSettings,
	private val dalvaZaRepository: DalvaZaRepository,
	private val dalvaZaContentMapper: DalvaZaItemsProvider,
) : BaseViewModel() {

	val dateLiveData = SingleEventLiveData<Long>()
	val dateState: SingleEventLiveData<Long> = dateLiveData

	val dalvaZaState = LeaderHeaderData(
		selectedNumber = run {
			val now = DateFormats.startOfToday()
			val maxNumber =
				remoteSettingsGetter.getLocaleConfig().additionalInfoSettings.dalvaZaSettings.endTime
			val startNumber =
				remoteSettingsGetter.getLocaleConfig().additionalInfoSettings.dalvaZaSettings.startTime

			// Clamps today into the configured range: with start 100 and end 200, today 250 gives
			// 200, 50 gives 100 and 150 stays 150.
			when {
				now > maxNumber -> maxNumber
				now < startNumber -> startNumber
				else -> now
			}
		},
		currenciesHelper = currenciesHelper
	)
	private var loadJob: Job? = null

	private val stateLiveData = MutableLiveData<ExpressHeaderData>()
	val stateState: MutableLiveData<ExpressHeaderData> = stateLiveData
	private val leadersLiveData = MutableLiveData<List<FlexibleItem>>()
	val leadersState: MutableLiveData<List<FlexibleItem>> = leadersLiveData

	init {
		loadForDate(dalvaZaState.selectedNumber)
	}

	override fun onCleared() {
		super.onCleared()
		loadJob?.cancel()
		loadJob = null
	}

	fun loadForDate(date: Long) {
		// The previous load is cancelled before the new one is launched; if that cancellation
		// reaches it, it ends in the catch below.
		loadJob?.cancel()
		loadJob = null
		loadJob = launch {
			val leaders: List<DalvaZaLeader>
			try {
				leadersLiveData.postValue(dalvaZaContentMapper.getItems())

				dalvaZaState.leader = null
				stateLiveData.postValue(dalvaZaState)

				firstCall.tryDelay()
				leaders = dalvaZaRepository.getDalvaZaLeaders(date)
			} catch (throwable: Throwable) {
				// A cancellation with no cause, as from a newer loadForDate or onCleared, posts
				// nothing; one carrying a cause shows that cause as an error.
				val error = if (throwable is CancellationException) throwable.cause else throwable
				error?.let {
					leadersLiveData.postValue(dalvaZaContentMapper.getErrorItems(it))
					dalvaZaState.leader = null
					stateLiveData.postValue(dalvaZaState)
				}
				return@launch
			}
			leadersLiveData.postValue(dalvaZaContentMapper.getLeaderItems(leaders))
			// Null when no leader has isMine set.
			dalvaZaState.leader = leaders.firstOrNull { it.isMine }
			stateLiveData.postValue(dalvaZaState)
		}
	}

}
