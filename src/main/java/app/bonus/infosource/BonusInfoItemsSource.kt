package app.bonus.infosource

import adapter.FlexibleItem
import com.welteza.app.model.Bonus

/**
 * Builds the bonus info list: the bonus's items, with the time left as text when it is limited.
 */
interface BonusInfoItemsSource {
    fun getBonusItems(bonus: Bonus.ServerBonus?, leftTimeText: String?): List<FlexibleItem>
}
