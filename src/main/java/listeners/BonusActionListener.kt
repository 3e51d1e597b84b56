/*
 * Callbacks for choosing a bonus or opening information about it.
 */
package listeners

import com.welteza.app.model.Bonus

interface BonusActionListener {
    fun onBonusSelect(bonus: Bonus)
    fun onBonusInfoClick(bonus: Bonus)
}
