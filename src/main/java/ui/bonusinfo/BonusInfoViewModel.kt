/*
 * Builds the item list for one bonus from a nullable remaining-time text. A state flow holds that
 * text, is mapped through the items source together with the bonus, and is exposed as LiveData.
 * For a limited bonus, init starts a timer that counts down to the period end. Each tick writes
 * freshly formatted text into the state, which rebuilds the list, and the final callback reports
 * an expired session to the user repository. Unlimited or null bonuses never start the countdown,
 * so the text stays null.
 */
package ui.bonusinfo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimeUnitCase
import com.welteza.app.model.Timer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import adapter.FlexibleItem
import app.bonus.infosource.BonusInfoItemsSource
import app.repository.UserRepository2
import app.uicore.BaseViewModel
import app.util.DateUtils

class BonusInfoViewModel(
    bonus: Bonus.ServerBonus?,
    bonusInfoContentMapper: BonusInfoItemsSource,
    private val application: Application,
    private val userRepository: UserRepository2
) : BaseViewModel() {

    /**
     * Starting at null lets the first list be built before any tick, without time text.
     */
    private val descriptionState = MutableStateFlow<String?>(null)

    /**
     * A StateFlow drops an equal consecutive value, so a tick that yields identical text does not
     * rebuild the items.
     */
    val description: LiveData<List<FlexibleItem>?> = descriptionState
        .map { bonusInfoContentMapper.getBonusItems(bonus, it) }
        .asLiveData(coroutineContext)

    init {
        // For a limited bonus, counts down to its end and publishes the remaining time as text
        Timer(coroutineScope = this).apply {
            when (val availabilityPeriod = bonus?.availabilityPeriod) {
                is BonusAvailabilityPeriod.Limited -> {
                    startCountDownTo(
                        onFinal = {
                            userRepository.onSessionExpired()
                        }, endDateMs = availabilityPeriod.period.endDateMs, onNewTimerDiff = {
                            val result = DateUtils.timeDiff(System.currentTimeMillis(), availabilityPeriod.period.endDateMs, TimeUnit.YEAR)
                                .getMeaningfulValues(2, 3, com.welteza.app.model.TimeUnit.MINUTE)
                                .entries.joinToString(separator = " ") { (timeUnit, value) ->
                                    "${value} ${DateUtils.formatTimeUnit(TimeUnitCase.NOMINATIVE, value, application, timeUnit)}"
                                }
                                .ifBlank {
                                    "0 ${DateUtils.formatTimeUnit(TimeUnitCase.NOMINATIVE, 0, application, com.welteza.app.model.TimeUnit.MINUTE)}"
                                }
                                .trim()
                            descriptionState.value = result
                        }
                    )
                }
                // No countdown is started here.
                BonusAvailabilityPeriod.Unlimited, null -> {}
            }
        }
    }
}
