package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.ui.binding.ShimmerBinding4
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import com.onesignal.g3_2
import app.banner.view.FooterViewHolder

/**
 * Singleton shimmer placeholder row, so every use in a list shares this one item instance.
 */
object SportLoadItem : ViewBindingItem<ShimmerBinding4>() {

    override fun createBindingViewHolder(binding: ShimmerBinding4): FlexibleBindingViewHolder<*, *> {
        return FooterViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShimmerBinding4 {
        val view = inflater.inflate(R.layout.item_sport_load, parent, false)
        val layout = view as ShimmerFrameLayout
        // The first placeholder view missing from the layout is reported
        val missingId = when {
            // Ids are checked in this fixed order, so when several are absent the error names only
            // the earliest one.
            g3_2.a(R.id.view_2, view) == null -> R.id.view_2
            g3_2.a(R.id.view_2_additional, view) == null -> R.id.view_2_additional
            g3_2.a(R.id.view_3, view) == null -> R.id.view_3
            g3_2.a(R.id.view_3_additional, view) == null -> R.id.view_3_additional
            g3_2.a(R.id.view_4, view) == null -> R.id.view_4
            g3_2.a(R.id.view_4_additional, view) == null -> R.id.view_4_additional
            g3_2.a(R.id.view_5, view) == null -> R.id.view_5
            g3_2.a(R.id.view_5_additional, view) == null -> R.id.view_5_additional
            g3_2.a(R.id.view_6, view) == null -> R.id.view_6
            g3_2.a(R.id.view_6_additional, view) == null -> R.id.view_6_additional
            g3_2.a(R.id.view_7, view) == null -> R.id.view_7
            g3_2.a(R.id.view_7_additional, view) == null -> R.id.view_7_additional
            g3_2.a(R.id.view_8, view) == null -> R.id.view_8
            g3_2.a(R.id.view_8_additional, view) == null -> R.id.view_8_additional
            else -> return ShimmerBinding4(layout)
        }
        // getResourceName returns the full package:type/name form for the message. It throws
        // NotFoundException for an id it does not know.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
