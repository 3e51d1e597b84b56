/*
 * A singleton list item that inflates item_enable_push and checks that four child views exist. It
 * wraps the result in a binding for NotificationsSettingsViewHolder. The lookups run in a fixed
 * order, and missingId is advanced before each next lookup. This way the thrown error names the
 * first view that is absent.
 */
package app.ui.items

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.notifications.ui.NotificationsSettingsViewHolder
import com.welteza.app.bet.R
import app.ui.binding.TitleLayoutSecondBinding as ItemEnablePushBinding
import androidx.viewbinding.ViewBinding

object EnablePushItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_enable_push, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.go_to_settings_button
        val goToSettingsButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.go_to_settings_button)
        if (goToSettingsButton != null) {
            missingId = R.id.icon_image_view
            if (ViewBindings.findChildViewById(view, R.id.icon_image_view) as AppCompatImageView? != null) {
                missingId = R.id.message_text_view
                if (ViewBindings.findChildViewById(view, R.id.message_text_view) as AppCompatTextView? != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here instead
                    // of the missing-view error.
                    val root = view as ConstraintLayout
                    // title_text_view is checked after the cast, and missingId is switched to it
                    // only when this lookup fails.
                    if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                        // Only the button and the root go into the binding; the icon, message and
                        // title views are checked but not kept.
                        return ItemEnablePushBinding(goToSettingsButton, root)
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds for bindings made by inflateBinding above; any other binding type throws
        // ClassCastException.
        return NotificationsSettingsViewHolder(binding as ItemEnablePushBinding)
    }
}
