/*
 * Binds a SecretABGroupItem to an indicator seek bar whose positions start at 0 while group
 * numbers start at 1. bind moves the bar to the item's group; SeekListener shows the dragged group
 * in the label and reports the final group to the IndexCallback passed to bind. The item field is
 * shared with CopyGroupLabelListener and cleared on recycle.
 */
package app.ui.viewholder

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.IndicatorSeekBarBinding
import app.util.setTextIfChanged
import callback.IndexCallback
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.util.HashMap
import ui.secret.SecretABGroupItem as SecretAbGroupItem

class SeekBarHolder(binding: IndicatorSeekBarBinding) : FlexibleBindingViewHolder<SecretAbGroupItem, IndicatorSeekBarBinding>(binding) {

    init {
        binding.contentLayout.setOnLongClickListener(CopyGroupLabelListener(this))
        binding.seekBar.setOnSeekChangeListener(SeekListener(binding, this))
    }

    var item: SecretAbGroupItem? = null

    var listener: IndexCallback? = null

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        var resultItem = item as SecretAbGroupItem
        payloads[resultItem.className]?.also {
            resultItem = it as? SecretAbGroupItem ?: resultItem
        }

        // The label is set from the item only on the first bind after creation or recycling; after
        // that it is left to onSeeking.
        val isFirstBind = this.item == null

        this.item = resultItem
        this.listener = callback as? IndexCallback

        val group = resultItem.abGroup
        if (isFirstBind) {
            binding.labelText.setTextIfChanged(group.toString())
        }
        val seekBar = binding.seekBar
        // Group 3 maps to progress 2; setProgress is skipped when the bar already shows that
        // position.
        val progress = group - 1
        if (seekBar != null && progress != seekBar.progress) {
            seekBar.setProgress(progress.toFloat())
        }
    }

    override fun onRecycled() {
        this.item = null
    }

    class SeekListener(
        private val binding: IndicatorSeekBarBinding,
        private val holder: SeekBarHolder
    ) : OnSeekChangeListener {
        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

        }

        override fun onSeeking(params: SeekParams?) {
            if (params != null) {
                val progress = params.progress + 1
                binding.labelText.setTextIfChanged(progress.toString())
            }
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            if (seekBar != null) {
                // Converts back to a group number, e.g. progress 0 gives group 1, and reports it
                // only when the user lets go.
                val group = seekBar.progress + 1
                holder.listener?.onIndexSelected(group)
            }
        }
    }

}
