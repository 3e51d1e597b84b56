/*
 * Reports a setting change: the setting key goes out as name and its value as type, plus the
 * current screen and the originating one, omitted when null.
 */
package app.analytics2

import com.welteza.app.model.Screen
import com.welteza.app.model.SettingModel
import java.io.Serializable

class SettingsChangeEvent(
    val model: SettingModel,
    val screen: Screen,
    val fromScreen: Screen?,
) : AnalyticsEvent() {

    override val name = "settings_change"

    override fun getParameters() = mapOf<String, Serializable?>(
        "name" to model.key,
        "type" to model.value,
        "from" to fromScreen?.analyticsValue,
        "screen" to screen.analyticsValue
    )
}
