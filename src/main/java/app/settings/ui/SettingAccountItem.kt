/*
 * Describes one account row in the settings list: inflateBinding inflates item_setting_account,
 * checks that each required child view is present, and wraps the root and some of those views in
 * an IconTextBinding. createBindingViewHolder casts that binding back for InfoViewHolder, so the
 * two methods must agree on the binding type. Only badge and status come from the constructor.
 */
package app.settings.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.ui.binding.IconTextBinding
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import belsatix.InfoViewHolder

class SettingAccountItem(
    val badge: Int?,
    val status: Int?
) : ViewBindingItem<ViewBinding>() {

    /**
     * enabled, loading and highlighted are fixed for every instance, so in isSameItem they always
     * match between two rows and only badge and status can make rows differ.
     */
    val enabled: Boolean = true
    val loading: Boolean = false
    val highlighted: Boolean = false

    /**
     * Returns false for any item that is not a SettingAccountItem; otherwise true only when all
     * five fields are equal, e.g. badge 2 with status null against badge 2 with status null gives
     * true, against badge 3 gives false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        (otherItem as? SettingAccountItem)?.also {
            return it.enabled == enabled
                    && it.badge == badge
                    && it.status == status
                    && it.loading == loading
                    && it.highlighted == highlighted
        }

        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_setting_account, parent, false)
        // Tracks which required child view was not found, for the error message
        var missingId = Id.chevron_image_view
        // Views are looked up in a fixed order, and missingId moves to the next ID before each
        // lookup, so a failure leaves it naming the first absent view; if the chevron is present
        // but progress_bar is not, the exception names progress_bar.
        val chevronImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, Id.chevron_image_view)
        if (chevronImageView != null) {
            missingId = Id.icon_image_view
            // icon_image_view, name_text_view and right_barrier are only checked for presence;
            // they are not passed to IconTextBinding.
            if ((ViewBindings.findChildViewById(view, Id.icon_image_view) as AppCompatImageView?) != null) {
                missingId = Id.name_text_view
                if ((ViewBindings.findChildViewById(view, Id.name_text_view) as AppCompatTextView?) != null) {
                    missingId = Id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, Id.progress_bar)
                    if (progressBar != null) {
                        missingId = Id.right_barrier
                        if ((ViewBindings.findChildViewById(view, Id.right_barrier) as Barrier?) != null) {
                            missingId = Id.status_image_view
                            val statusImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, Id.status_image_view)
                            if (statusImageView != null) {
                                missingId = Id.status_text_view
                                val statusTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.status_text_view)
                                if (statusTextView != null) {
                                    missingId = Id.update_text_view
                                    val updateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.update_text_view)
                                    if (updateTextView != null) {
                                        // The root cast throws ClassCastException if the layout's
                                        // root is not a ConstraintLayout.
                                        return IconTextBinding(
                                            view as ConstraintLayout,
                                            chevronImageView,
                                            progressBar,
                                            statusImageView,
                                            statusTextView,
                                            updateTextView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the ID is turned into its resource name so
        // the message identifies the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return InfoViewHolder(binding as IconTextBinding)
    }
}
