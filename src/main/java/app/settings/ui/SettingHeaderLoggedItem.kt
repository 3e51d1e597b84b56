/*
 * Describes the settings header shown for a logged-in user, holding the login and full name.
 * inflateBinding inflates item_setting_header_logged, verifies the full name, login and logo views
 * in that order, and builds a TwoTextLayoutBinding; createBindingViewHolder casts that binding for
 * LoginViewHolder.
 */
package app.settings.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.ui.binding.TwoTextLayoutBinding
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import belsatix.LoginViewHolder

class SettingHeaderLoggedItem(
    val login: String,
    val fullName: String,
) : ViewBindingItem<ViewBinding>() {

    /**
     * True only for another SettingHeaderLoggedItem whose login and fullName both equal this
     * one's; any other item type gives false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        (otherItem as? SettingHeaderLoggedItem)?.also {
            return it.login == login && it.fullName == fullName
        }

        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_setting_header_logged, parent, false)
        // Tracks which required child view was not found, for the error message
        var missingId = Id.full_name_text_view
        val fullNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.full_name_text_view)
        if (fullNameTextView != null) {
            missingId = Id.login_text_view
            val loginTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.login_text_view)
            if (loginTextView != null) {
                missingId = Id.logo_image_view
                // The logo view must exist but is not stored in the binding.
                if ((ViewBindings.findChildViewById(view, Id.logo_image_view) as AppCompatImageView?) != null) {
                    // The root is passed twice, once for each layout argument of
                    // TwoTextLayoutBinding; a root that is not a ConstraintLayout makes this cast
                    // throw ClassCastException.
                    val layout = view as ConstraintLayout
                    return TwoTextLayoutBinding(fullNameTextView, loginTextView, layout, layout)
                }
            }
        }
        // missingId holds the last ID assigned before the failing lookup, e.g. login_text_view
        // when the full name view exists and the login view does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return LoginViewHolder(binding as TwoTextLayoutBinding)
    }
}
