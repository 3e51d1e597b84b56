/*
 * Singleton row for the settings header shown when no user is logged in, so every use shares one
 * instance and carries no data. inflateBinding inflates item_setting_header_not_logged, requires
 * the login button, logo, register button, subtitle and title views, and returns a
 * TwoTextRowBinding of the root and the two buttons, which createBindingViewHolder casts for
 * ButtonsViewHolder.
 */
package app.settings.ui

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.ui.binding.TwoTextRowBinding
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import belsatix.ButtonsViewHolder

object SettingHeaderNotLoggedItem : ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_setting_header_not_logged, parent, false)
        // Tracks which required child view was not found, for the error message
        var missingId = Id.login_button
        val loginButton = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.login_button)
        if (loginButton != null) {
            missingId = Id.logo_image_view
            if ((ViewBindings.findChildViewById(view, Id.logo_image_view) as AppCompatImageView?) != null) {
                missingId = Id.register_button
                val registerButton = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.register_button)
                if (registerButton != null) {
                    // The root is cast before the subtitle and title checks, so a wrong root type
                    // throws ClassCastException even if those views are missing.
                    val layout = view as ConstraintLayout
                    // Unlike the earlier checks, missingId is set after a failed lookup here: a
                    // missing subtitle reports subtitle_text_view, and a present subtitle with a
                    // missing title reports title_text_view.
                    if ((ViewBindings.findChildViewById(view, Id.subtitle_text_view) as AppCompatTextView?) != null) {
                        if ((ViewBindings.findChildViewById(view, Id.title_text_view) as AppCompatTextView?) != null) {
                            return TwoTextRowBinding(layout, loginButton, registerButton)
                        }
                        missingId = Id.title_text_view
                    } else {
                        missingId = Id.subtitle_text_view
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return ButtonsViewHolder(binding as TwoTextRowBinding)
    }
}
