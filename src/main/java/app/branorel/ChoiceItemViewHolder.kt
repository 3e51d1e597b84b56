/*
 * Binds a provider filter chip and routes its taps to the AuthView given in bind. A tap on a
 * selected chip calls refresh, a tap on an unselected one calls showError with the chip's
 * provider, and the right image calls refresh.
 */
package app.branorel

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.items.live.FilterChipProviderItem
import app.ui.binding.FilterChipItemBinding
import app.util.setOnClickAction
import authView.AuthView

class ChoiceItemViewHolder(
    binding: FilterChipItemBinding,
) : FlexibleBindingViewHolder<FilterChipProviderItem, FilterChipItemBinding>(binding) {

    private var item: FilterChipProviderItem? = null
    private var callback: AuthView? = null

    init {
        binding.chip.setOnClickAction {
            callback?.also { c ->
                item?.also {
                    if (it.model.selected) {
                        c.refresh()
                    } else {
                        c.showError(it.provider)
                    }
                }
            }
        }

        binding.chip.getRightImageView().setOnClickAction {
            callback?.refresh()
        }
    }

    override fun bind(item: FilterChipProviderItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        // An updated item in the payloads, keyed by class name, replaces the bound one, and the
        // stored item decides what the next tap does.
        val newItem = payloads[className(item)] as? FilterChipProviderItem ?: item
        this.item = newItem
        this.callback = callback as? AuthView

        with(binding) {
            chip.setModelIfChanged(newItem.model)
        }
    }
}
