/*
 * Singleton row for the logout entry in settings: inflateBinding inflates item_setting_logout,
 * requires the logout icon and text views, and wraps the root in a ConstraintPairBinding that
 * createBindingViewHolder casts for SingleButtonViewHolder.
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
import app.ui.binding.ConstraintPairBinding
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import belsatix.SingleButtonViewHolder

object SettingLogoutItem : ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_setting_logout, parent, false)
        // Tracks which required child view was not found, for the error message
        var missingId = Id.logout_icon
        // The icon and text views are only checked for presence; neither is kept in the binding.
        if ((ViewBindings.findChildViewById(view, Id.logout_icon) as AppCompatImageView?) != null) {
            missingId = Id.logout_text
            if ((ViewBindings.findChildViewById(view, Id.logout_text) as AppCompatTextView?) != null) {
                val layout = view as ConstraintLayout
                // The same root ConstraintLayout fills both constructor arguments.
                return ConstraintPairBinding(layout, layout)
            }
        }
        // If the icon is missing the message names logout_icon; if only the text is missing it
        // names logout_text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SingleButtonViewHolder(binding as ConstraintPairBinding)
    }
}
