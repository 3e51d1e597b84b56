/*
 * Keeps local bonus lists per game name. A whole list can be saved or read back, or a single bonus
 * appended.
 */
package app.livechat2

import com.welteza.app.model.Bonus

interface LocalBonusStorage {
    fun saveLocalBonuses(
        gameName: String,
        localBonuses: ArrayList<Bonus.LocalBonus>
    )

    fun getLocalBonuses(gameName: String): List<Bonus.LocalBonus>

    fun addLocalBonus(
        gameName: String,
        localBonus: Bonus.LocalBonus
    )
}
