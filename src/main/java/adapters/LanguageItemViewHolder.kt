/*
 * Shows a selectable category-tag row whose label is translated for the current language taken
 * from the injected LanguageStorage. bind records the item and listener that the click handler
 * from init reads, so a tap reports the last bound tag, or does nothing if the listener isn't a
 * CategoryTagListener.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.events3.CategoryTagListener
import app.livechat2.LanguageStorage
import app.match.items.CategoryTagItem
import app.ui.binding.TitleSubtitleBinding
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import com.welteza.app.model.getLanguageText
import java.util.HashMap
import koin.KoinComponent
import org.koin.core.component.inject

class LanguageItemViewHolder(
    binding: TitleSubtitleBinding,
) : FlexibleBindingViewHolder<CategoryTagItem, TitleSubtitleBinding>(binding), KoinComponent {

    private var item: CategoryTagItem? = null
    private var listener: CategoryTagListener? = null
    private val languageSource by inject<LanguageStorage>()


    init {
        binding.subtitleText.setOnClickAction {
            item?.let { item -> listener?.onCategoryTag(item.categoryTag) }
        }
    }

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val rawItem = item as CategoryTagItem
        // A payload keyed by the item's class name overrides the adapter's item.
        val newItem = payloads[rawItem.className] as? CategoryTagItem ?: rawItem
        this.item = newItem
        this.listener = listener as? CategoryTagListener

        binding.subtitleText.setSelectedIfChanged(newItem.selected)
        // The language is read on every bind, so a new language shows once rows are rebound.
        binding.subtitleText.setTextIfChanged(
            newItem.categoryTag.name.getLanguageText(languageSource.getLanguage())
        )
    }
}
