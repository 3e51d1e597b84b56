/*
 * Declares the settings screen's item builders: buildItems assembles the full list from the user,
 * proxy, notification-check state and flag, while the other methods each return one section or the
 * header.
 */
package app.settings2

import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.model.CheckNotificationState
import com.welteza.app.model.Proxy
import com.welteza.app.model.User

interface SettingsItemsBuilder {
    fun buildItems(
        user: User?,
        proxy: Proxy,
        checkNotificationState: CheckNotificationState,
        isFlagEnabled: Boolean
    ): ArrayList<FlexibleItem>

    fun buildUnauthorizedItems(user: User?): List<FlexibleItem>
    fun buildSettingsItems(user: User?): ArrayList<FlexibleItem>
    fun buildAboutItems(isBetaTest: Boolean): ArrayList<FlexibleItem>
    fun getProfileHeader(user: User?): ViewBindingItem<*>
}
