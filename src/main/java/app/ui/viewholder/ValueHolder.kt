/*
 * Binds a SecretHeaderItem by writing its label into secondLabel; a same-typed payload under the
 * item's class name replaces the item first.
 */
package app.ui.viewholder

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.LabelPairBinding2
import app.util.setTextIfChanged
import ui.secret.SecretHeaderItem

class ValueHolder(binding: LabelPairBinding2) : FlexibleBindingViewHolder<SecretHeaderItem, LabelPairBinding2>(binding) {
    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        var resultItem = item as SecretHeaderItem

        payloads[resultItem.className]?.also {
            resultItem = it as? SecretHeaderItem ?: resultItem
        }

        // Only secondLabel is updated; bind touches no other view in the binding.
        binding.secondLabel.setTextIfChanged(resultItem.labelTW.unwrap())
    }
}
