/*
 * Reports a menu item tap with the item type, source screen, the user's bet currency code and the
 * screen mapped from the global navigation style.
 */
package app.analytics2

import app.repository.getUser
import com.welteza.app.model.Global
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.betCurrency
import com.welteza.app.model.screen
import java.io.Serializable

class ClickMenuItemEvent(
    val type: String,
    val from: Screen,
) : AnalyticsEvent() {
    override val name: String = "click_menu_item"

    override fun getParameters(): Map<String, Serializable?> {
        val fromScreenName = from.analyticsValue
        // The user and currency are read when parameters are built, not when the event is created;
        // a blank code is sent as null.
        val currency = KoinHelper.userRepository.getUser().betCurrency.code.takeIf { it.isNotBlank() }
        // Reads the navigation style at call time, so it reflects the setting when parameters are
        // built.
        val menuType = Global.uiNavigationStyle.screen.analyticsValue

        return mapOf(
            "type" to type,
            "from" to fromScreenName,
            "currency" to currency,
            "menu_type" to menuType,
        )
    }
}
