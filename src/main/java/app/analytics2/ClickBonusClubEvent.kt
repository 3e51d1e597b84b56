/*
 * Records a tap on the bonus club entry, reading the navigation style and current user from global
 * state each time parameters are built rather than at construction.
 */
package app.analytics2

import app.repository.getUser
import com.welteza.app.model.Global
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.getScreen
import java.io.Serializable

internal class ClickBonusClubEvent : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable?>
        = run {
            val screen = Global.uiNavigationStyle.getScreen()
            val user = KoinHelper.userRepository.getUser()
            // Any missing link in the user, additionalInfo or sbaInfo chain leaves bonus_level
            // null, for example when no user is stored.
            val bonusLevel = user?.additionalInfo?.sbaInfo?.levelNumber
            mapOf(
                "menu_type" to screen.analyticsValue,
                "bonus_level" to bonusLevel
            )
        }

    companion object {
        const val eventName = "click_bonus_club"
    }
}
