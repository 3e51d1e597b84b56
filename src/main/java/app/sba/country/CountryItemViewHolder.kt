/*
 * Shows a country's name and phone prefix in a list row and passes taps to a CountryInfoListener.
 * The click handler is set once in init and reads the item and listener stored by the latest bind,
 * so a tap before any bind, or without a matching listener or country info, does nothing.
 */
package app.sba.country

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.countryselect.SelectCountryItem
import app.databinding.ItemSelectCountryBinding
import app.util.setOnClickAction
import app.util.setTextIfChanged
import countrypicker.CountryInfoListener

class CountryItemViewHolder(binding: ItemSelectCountryBinding) :
    FlexibleBindingViewHolder<SelectCountryItem, ItemSelectCountryBinding>(binding) {
    private var item: SelectCountryItem? = null
    private var listener: CountryInfoListener? = null

    init {
        binding.rootView.setOnClickAction {
            listener?.let { l ->
                item?.countryInfo?.let { info ->
                    l.onCountryInfoSelected(info)
                }
            }
        }
    }
    override fun bind(item: SelectCountryItem, listener: Any?, payloads: HashMap<Any?, Any?>): Unit = with(binding) {
        // A SelectCountryItem payload stored under the item's class name takes precedence over the
        // item passed in.
        val stateItem =
            payloads[item.className] as? SelectCountryItem ?: item
        this@CountryItemViewHolder.item = stateItem
        this@CountryItemViewHolder.listener = listener as? CountryInfoListener
        countryInfoTextView.setTextIfChanged(stateItem.countryName)
        phonePrefixTextView.setTextIfChanged(stateItem.phoneCountryCode)
    }
}
