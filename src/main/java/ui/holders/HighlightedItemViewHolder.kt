/*
 * Binds a search-result row for a screen entry, showing its navigation command's label and
 * description with the first case-insensitive match of the query coloured, and its position as
 * title. The click listener set once in init reads the item and handler that the latest bind
 * stored, so a reused holder always acts on its current row.
 */
package ui.holders

import adapter.FlexibleItem
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.items.ScreenItem
import app.ui.binding.ConstraintWithLabelsBinding
import app.ui.navcmd.NavCmdHandler
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.util.HashMap
import org.koin.core.component.KoinComponent

class HighlightedItemViewHolder(
    binding: ConstraintWithLabelsBinding
) : FlexibleBindingViewHolder<ScreenItem, ConstraintWithLabelsBinding>(binding), KoinComponent {
    private val highlightColor = Color.parseColor("#5B9CF7")

    /**
     * Both are set on every bind and read at click time; they stay null before the first bind.
     */
    private var item: ScreenItem? = null
    private var uiCmdHandler: NavCmdHandler? = null

    init {
        binding.contentLayout.setOnClickAction {
            val item = this.item
            val handler = uiCmdHandler

            // Clicks do nothing when no bind has happened yet or the payload was not a
            // NavCmdHandler.
            if (item != null && handler != null) {
                handler.handleNavCmd(item.navCmd)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // Any item that is not a ScreenItem fails this cast with ClassCastException.
        item as ScreenItem
        // чтобы игнорировать payload со не его типом
        val screenItem = payloads[item.className()] as? ScreenItem ?: item
        this.item = screenItem
        // Any other payload type clears the handler, which disables clicks for this row.
        this.uiCmdHandler = payload as? NavCmdHandler

        with(screenItem.navCmd) {
            val startText = uniqueLabel
            val endText = description() ?: ""

            val text = screenItem.query
            // A blank query shows both texts without any highlighting.
            if (text.isBlank()) {
                binding.labelText.setTextIfChanged(startText)
                binding.valueText.setTextIfChanged(endText)
            } else {

                if (startText.contains(text, ignoreCase = true)) {
                    // Only the first match is coloured: label "Settings" with query "tin" gives
                    // start 3 and end 6, spanning "tin"; EXCLUSIVE_EXCLUSIVE keeps text inserted
                    // at either edge uncoloured.
                    val varA = startText.indexOf(text, ignoreCase = true)
                    val varAL = varA + text.length

                    val spannable =
                        Spannable.Factory.getInstance().newSpannable(startText).apply {
                            setSpan(
                                ForegroundColorSpan(highlightColor),
                                varA,
                                varAL,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    // Set with the SPANNABLE buffer type so the colour span is kept on the label.
                    binding.labelText.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    binding.labelText.setTextIfChanged(startText)
                }

                if (endText.contains(text, ignoreCase = true)) {
                    val varA = endText.indexOf(text, ignoreCase = true)
                    val varAL = varA + text.length

                    val spannable =
                        Spannable.Factory.getInstance().newSpannable(endText).apply {
                            setSpan(
                                ForegroundColorSpan(highlightColor),
                                varA,
                                varAL,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    binding.valueText.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    binding.valueText.setTextIfChanged(endText)
                }
            }
            binding.titleText.setTextIfChanged(screenItem.position.toString())
            // The value line is hidden when the description is null or blank.
            binding.valueText.setVisibleOrGone(endText.isNotBlank())
        }
    }
}
