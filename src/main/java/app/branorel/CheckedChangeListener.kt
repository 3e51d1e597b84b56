package app.branorel

import android.widget.CompoundButton
import app.evderix.BranoRelViewModel
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

/**
 * Shared checked-change listener: [type] 0 forwards the toggle of a [ToggleItemViewHolder],
 * any other value updates the view model of a [BranoRelFragment].
 */
class CheckedChangeListener(
    private val type: Int,
    private val self: Any,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * self must match type: a ToggleItemViewHolder for 0, a BranoRelFragment for anything else.
     * A mismatch throws ClassCastException on the cast.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                val holder = self as ToggleItemViewHolder
                val item = holder.item
                // A toggle before the first bind has no item and is ignored.
                if (item != null) {
                    holder.callback?.updateState(item.match, isChecked)
                }
            }
            else -> {
                val fragment = self as BranoRelFragment
                val viewModel: BranoRelViewModel = fragment.viewModel
                viewModel.stateProvider.loadingButtons.isChecked = isChecked
                // Writes the setting first, so refresh sees the new checked value.
                viewModel.publishState()
            }
        }
    }
}
