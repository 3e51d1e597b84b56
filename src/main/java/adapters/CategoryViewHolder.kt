/*
 * Shows an expandable category header row and forwards taps to whichever listener the adapter
 * passes into bind. bind stores the current item and casts that listener to both listener
 * interfaces. The click handlers set up once in init read those fields at tap time, so taps before
 * the first bind do nothing. Tapping the footer or icon reports the category as selected, and
 * tapping the badge asks for category info.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.events3.CategoryInfoListener
import app.events3.ItemSelectionListener
import app.match.items.CategoryItem
import app.ui.binding.ProfileHeaderBinding
import app.util.animateRotationQuick
import app.util.rotationFor
import app.util.setOnClickAction
import app.util.setRotationIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.CategoryInfoBundle
import java.util.HashMap

class CategoryViewHolder(binding: ProfileHeaderBinding) :
    FlexibleBindingViewHolder<CategoryItem, ProfileHeaderBinding>(binding) {

    private var item: CategoryItem? = null
    private var infoListener: ItemSelectionListener? = null
    private var categoryListener: CategoryInfoListener? = null

    /**
     * Handlers are registered once per holder but read the fields on each tap, so they always act
     * on the item bound last.
     */
    init {
        binding.footer.setOnClickAction {
            val item = item ?: return@setOnClickAction
            val listener = infoListener ?: return@setOnClickAction
            listener.onItemSelected(item.category)
        }
        binding.icon.setOnClickAction {
            val item = item ?: return@setOnClickAction
            val listener = infoListener ?: return@setOnClickAction
            listener.onItemSelected(item.category)
        }
        binding.badge.setOnClickAction {
            val item = item ?: return@setOnClickAction
            val listener = categoryListener ?: return@setOnClickAction
            // A badge tap is ignored when the item has no subtitle, and bind hides the badge in
            // that case, including when the subtitle is empty.
            val subtitle = item.subtitle ?: return@setOnClickAction
            listener.onCategoryInfo(CategoryInfoBundle(item.category.name, subtitle))
        }
    }

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val rawItem = item as CategoryItem
        // A payload stored under the item's class name replaces the adapter's item, so a partial
        // update can supply a newer copy.
        val newItem = payloads[rawItem.className] as? CategoryItem ?: rawItem

        // The arrow is animated only when the payload asks for the effect
        val userClick = payloads["StakesCategoryItem_effect"] as? Boolean ?: false

        this.item = newItem
        // The same listener object is tried against both interfaces, and either field stays null
        // if the listener doesn't implement that one.
        this.infoListener = listener as? ItemSelectionListener
        this.categoryListener = listener as? CategoryInfoListener

        binding.text.setTextIfChanged(newItem.category.name)
        binding.badge.setVisibleOrGone(!newItem.subtitle.isNullOrEmpty())
        // The divider shows only while the category is collapsed.
        binding.divider.setVisibleOrGone(!newItem.expanded)

        // Both branches aim at the same angle derived from expanded; only whether the change is
        // animated differs.
        if (userClick) {
            binding.icon.animateRotationQuick(newItem.expanded.rotationFor())
        } else {
            binding.icon.setRotationIfChanged(newItem.expanded.rotationFor())
        }
    }
}
