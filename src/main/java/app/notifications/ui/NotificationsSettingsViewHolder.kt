/*
 * Opens notification settings when the title is tapped, using the navigation handler passed as the
 * bind payload. The item itself is never read, and a payload of another type leaves taps doing
 * nothing.
 */
package app.notifications.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import app.profile.header.NavCmdEvents
import app.ui.binding.TitleLayoutSecondBinding
import app.ui.items.EnablePushItem
import app.util.setOnClickAction
import com.welteza.app.model.navCmd.NotificationsSettingsNavCmd
import java.util.HashMap

class NotificationsSettingsViewHolder(binding: TitleLayoutSecondBinding) : FlexibleBindingViewHolder<EnablePushItem, TitleLayoutSecondBinding>(binding) {

    private var navCmdEvents: NavCmdEvents? = null

    init {
        binding.titleView.setOnClickAction {
            navCmdEvents?.navigate(source = null, navCmd = NotificationsSettingsNavCmd)
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {

        navCmdEvents = payload as? NavCmdEvents

    }
}
