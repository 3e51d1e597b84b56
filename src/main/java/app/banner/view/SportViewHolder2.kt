/*
 * Binds a sport header card. It looks up the UI model for the item's sport id and lets
 * SportItemBinder fill the title and icon from the sport and model. It then tints the icon with
 * the model's base colour filter and sets the body's top margin from the item's uiSpace. The
 * binder and the SpaceDimens converter are lazy, so each is built on the first bind and reused.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.settings.items.SportHeaderItem
import app.stake.view.SpaceDimens
import app.stake.view.SportItemBinder
import app.ui.binding.CardHeaderBinding
import app.util.getItemContext
import app.util.setColorFilterIfChanged
import app.util.setTopMargin
import com.welteza.app.model.findSportUIModel
import java.util.HashMap

class SportViewHolder2(binding: CardHeaderBinding) :
    FlexibleBindingViewHolder<SportHeaderItem, CardHeaderBinding>(binding) {

    private val sportBinder: SportItemBinder by lazy {
        SportItemBinder(binding.titleText, binding.iconView, false)
    }

    private val colorResolver: SpaceDimens by lazy {
        SpaceDimens(getItemContext())
    }

    override fun bind(
        item: FlexibleItem,
        listener: Any?,
        payload: HashMap<Any?, Any?>
    ) {
        // A payload entry under the item's class name takes precedence over the item.
        @Suppress("UNCHECKED")
        val currentItem = (payload[item.className] as? SportHeaderItem) ?: (item as SportHeaderItem)
        val model = findSportUIModel(currentItem.sport.id)
        sportBinder.bind(currentItem.sport, model)
        binding.apply {
            iconView.setColorFilterIfChanged(model.sportColor.base.colorFilter)
            // SpaceDimens, built from the item view's context, converts uiSpace to pixels for the
            // top margin.
            val margin = colorResolver.toPixels(currentItem.uiSpace)
            bodyLayout.setTopMargin(margin)
        }
    }
}
