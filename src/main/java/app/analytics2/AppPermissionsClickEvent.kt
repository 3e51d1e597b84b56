/*
 * Records a click on an app permissions entry, reporting the originating screen and the permission
 * type as their analytics values.
 */
package app.analytics2

import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen
import java.io.Serializable

class AppPermissionsClickEvent(
    val from: Screen,
    val type: AppPermissionsType,
) : AnalyticsEvent() {

    override val name = "app_permissions_click"

    override fun getParameters() = mapOf<String, Serializable?>(
        "from" to from.analyticsValue,
        "type" to type.analyticsValue
    )
}
