package app.galrarex

import app.livechat2.LocalBonusStorage
import app.util.DateUtils
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.TimeUnit

/**
 * The user's bonuses: those kept on the device for the login (a free bet just taken, until the
 * server lists it; expired ones are dropped from the storage), then the server's, each available
 * from its start until its end date, or without limit when it has none.
 */
class ImageLoader(private val localBonusStorage: LocalBonusStorage) {

    fun mapStringList(login: String, bonuses: List<model.Bonus>): List<Bonus> {
        val now = System.currentTimeMillis()
        val localBonuses = localBonusStorage.getLocalBonuses(login).filter { it.expiredAtMs > now }
        localBonusStorage.saveLocalBonuses(login, ArrayList(localBonuses))
        return localBonuses + bonuses.map { bonus ->
            Bonus.ServerBonus(
                id = bonus.id,
                title = bonus.title,
                value = bonus.value,
                allowed = bonus.allowed,
                accrualDateMs = bonus.startDateMs,
                minCoefficient = bonus.minCoefficient,
                minAmountOutcomes = bonus.minAmountOutcomes,
                availabilityPeriod = bonus.endDateMs?.let {
                    BonusAvailabilityPeriod.Limited(DateUtils.timeDiff(bonus.startDateMs ?: now, it, TimeUnit.YEAR))
                } ?: BonusAvailabilityPeriod.Unlimited,
            )
        }
    }
}
