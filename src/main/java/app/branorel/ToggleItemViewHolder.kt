/*
 * Binds one match row with a checkbox. Its text comes from the match's date, championship and
 * teams and from the provider, the divider from autoChooseResolution and the checkbox from
 * showDivider. Taps on the row call showStatus with the match and showDivider, and checkbox
 * changes go through CheckedChangeListener type 0, which calls updateState on the same callback.
 */
package app.branorel

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.items.live.LiveVideoItem
import app.ui.binding.CheckBoxRowBinding
import app.util.DateFormats
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import authView.AuthView
import java.text.SimpleDateFormat

class ToggleItemViewHolder(
    binding: CheckBoxRowBinding,
) : FlexibleBindingViewHolder<LiveVideoItem, CheckBoxRowBinding>(binding) {

    private val dateFormat: SimpleDateFormat = DateFormats.createDateTimeFormat()

    var item: LiveVideoItem? = null
    var callback: AuthView? = null

    init {
        binding.contentLayout.setOnClickAction {
            item?.also {
                callback?.showStatus(it.match, it.showDivider)
            }
        }

        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(0, this))
    }

    override fun bind(item: LiveVideoItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = payloads[className(item)] as? LiveVideoItem ?: item
        this.item = newItem
        this.callback = callback as? AuthView

        val match = newItem.match
        val dateString = DateFormats.formatDate(match.date, dateFormat)
        with(binding) {
            dividerView.setVisibleOrGone(newItem.autoChooseResolution)
            subtitleView.setTextIfChanged(newItem.provider.toString())
            titleView.setTextIfChanged(
                "$dateString. ${match.championship.name}"
            )
            valueView.setTextIfChanged(match.team1Name)
            footerView.setTextIfChanged(match.team2Name)
            // item and callback are set before this line, so if the assignment changes the checked
            // state and fires the listener, it reports the new item's match.
            checkBox.isChecked = newItem.showDivider
        }
    }
}
