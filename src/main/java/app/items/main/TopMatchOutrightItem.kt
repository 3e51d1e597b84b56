/*
 * Describes one outright-match row in a flexible list, built from a Match, its position flags
 * (first, last), highlight, selection and two favourite fields. The list pairs rows by match id
 * and treats them as changed when any field differs. The change payload records only whether
 * favouriteMatchUIModel.isAdded flipped. inflateBinding checks item_top_match_outright and returns
 * an ItemTopMatchOutrightBinding, which createBindingViewHolder casts back and gives to a
 * TopMatchOutrightViewHolder.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.FavouriteMatchUIModel
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.banner.TopMatchOutrightViewHolder
import app.ui.binding.ItemTopMatchOutrightBinding
import androidx.viewbinding.ViewBinding
import model.Match

class TopMatchOutrightItem(
    val match: Match,
    val isFirst: Boolean,
    val isLast: Boolean,
    val isHighlighted: Boolean,
    val isSelected: Boolean,
    val favouriteMatchUIModel: FavouriteMatchUIModel,
    val isFavourite: Boolean,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Only key in the map from getChangePayload.
     */
    private companion object {
        const val effectPayloadKey = "TopMatchOutrightItem_effect"
    }

    /**
     * Equal only when the match and all six other fields are equal, so any change makes the
     * contents differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TopMatchOutrightItem) return false

        return otherItem.match == match &&
            otherItem.isFirst == isFirst &&
            otherItem.isLast == isLast &&
            otherItem.isHighlighted == isHighlighted &&
            otherItem.isSelected == isSelected &&
            otherItem.favouriteMatchUIModel == favouriteMatchUIModel &&
            otherItem.isFavourite == isFavourite
    }

    /**
     * Pairs rows by match id alone, so any other change to the same match is an update in place;
     * an item of another type never pairs.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TopMatchOutrightItem) return false

        return otherItem.match.id == match.id
    }

    /**
     * Returns null for another type or a different match id. The flag is true only when isAdded
     * differs between the two favouriteMatchUIModel values; isFavourite is not consulted, so a
     * change to it alone produces false.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is TopMatchOutrightItem) return null
        if (otherItem.match.id != match.id) return null
        return mapOf(effectPayloadKey to (favouriteMatchUIModel.isAdded != otherItem.favouriteMatchUIModel.isAdded))
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_top_match_outright, parent, false)
        // Every required child is looked up in turn; the first missing one is reported below.
        var id = R.id.bottom_divider_view
        run {
            val bottomDividerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.champ_name_text_view
            val champNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = com.appsflyer.R.id.content
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.date_text_view
            val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.favourite_view
            val favouriteView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.info_text_view
            val infoTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.left_guideline
            // The guideline is checked for presence but not passed to the binding.
            ViewBindings.findChildViewById(view, id) as Guideline? ?: return@run
            id = R.id.live_label_text_view
            val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.match_name_text_view
            val matchNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // The cast does not update id, so a non-FrameLayout root throws ClassCastException
            // rather than the missing-view error.
            val root = view as FrameLayout
            id = R.id.status_image_view
            val statusImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.timeline_image_view
            val timelineImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.top_divider_view
            val topDividerView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.video_image_view
            val videoImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            // Positional arguments, with root first; several children share a type, so a swapped
            // pair would still compile.
            return ItemTopMatchOutrightBinding(
                root, bottomDividerView, champNameTextView, content, dateTextView,
                favouriteView, infoTextView, liveLabelTextView, matchNameTextView, statusImageView, timelineImageView, topDividerView,
                videoImageView,
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Casts the binding back; this holds only for a binding made by this class's inflateBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        TopMatchOutrightViewHolder(binding as ItemTopMatchOutrightBinding)

}
