/*
 * Binds a SecretCellItem's label and value text and keeps the item for the
 * CopyTextLongClickListener attached to the footer in init.
 */
package app.ui.viewholder

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.TwoLabelBinding
import app.util.setClickableIfChanged
import app.util.setTextIfChanged
import ui.secret.SecretCellItem

class TextHolder(binding: TwoLabelBinding) : FlexibleBindingViewHolder<SecretCellItem, TwoLabelBinding>(binding) {

    init {
        binding.footer.setOnLongClickListener(CopyTextLongClickListener(this))
    }

    var item: SecretCellItem? = null

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        var resultItem = item as SecretCellItem
        payloads[resultItem.className]?.also {
            resultItem = it as? SecretCellItem ?: resultItem
        }

        this.item = resultItem

        val value = resultItem.valueTW.unwrap()

        // The footer is clickable only while the value has non-blank text, matching the listener,
        // which refuses to copy blank values.
        binding.footer.setClickableIfChanged(value.isNotBlank())
        binding.label.setTextIfChanged(resultItem.labelTW.unwrap())
        binding.value.setTextIfChanged(value)
    }

}
