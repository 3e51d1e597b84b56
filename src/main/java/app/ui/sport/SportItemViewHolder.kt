/*
 * Shows one configurable sport row with a pin or unpin button and a drag handle. bind takes the
 * item, or its replacement from payloads, and casts the same payload object twice to get the drag
 * provider and the add/remove listener. It then paints the icons by pin state. A click on
 * firstIcon and a touch on secondIcon use only what the latest bind stored, so both gestures do
 * nothing until bind has run with a payload that implements those types.
 */
package app.ui.sport

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.callbacks.TimerEventListener
import app.sports.items.ConfigurableSportItem
import app.stake.view.SportItemBinder
import app.ui.binding.ImagePairBinding2
import app.util.AndroidUtils
import app.util.itemContext
import app.util.setColorFilterIfChanged
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.findSportUIModel
import listdiff.ConfigProvider

class SportItemViewHolder(binding: ImagePairBinding2) : FlexibleBindingViewHolder<ConfigurableSportItem, ImagePairBinding2>(binding) {

    /**
     * Built on first use, so the colour is read from the context only once per holder; it tints
     * the add button.
     */
    private val greenColorFilter by lazy {
        val greenColor = ContextCompat.getColor(itemContext, R.color.accent_green)
        PorterDuffColorFilter(greenColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Tints the remove button with a colour resolved from the current theme attribute, built once
     * on first use.
     */
    private val redColorFilter by lazy {
        val greenColor = AndroidUtils.resolveThemeAttribute(R.attr.accentRed2, itemContext)
        PorterDuffColorFilter(greenColor, PorterDuff.Mode.SRC_ATOP)
    }

    private val sportItemBinder by lazy { SportItemBinder(binding.nameTextView, binding.sportImageView, false) }
    /**
     * Set on each bind; DragStartListener reads it when secondIcon is touched.
     */
    var itemTouchHelper: ConfigProvider? = null
    var callback: TimerEventListener? = null
    var item: ConfigurableSportItem? = null

    init {
        // Attached once here rather than in bind, so each handler reads the fields fresh and sees
        // the latest bound item and listener.
        binding.secondIcon.setOnTouchListener(DragStartListener(this))
        // A pinned sport is removed and an unpinned one is added; without a bound item or listener
        // the click is ignored.
        binding.firstIcon.setOnClickAction {
            val item = item ?: return@setOnClickAction
            val l = callback ?: return@setOnClickAction
            if (item.isPinned) {
                l.onItemRemoved(item.sport)
            } else {
                l.onItemAdded(item.sport)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        var viewItem = item as ConfigurableSportItem
        // A newer copy stored in payloads under the className replaces the adapter's item.
        viewItem = payloads[viewItem.className] as? ConfigurableSportItem ?: viewItem

        // Each cast yields null unless the payload implements that type, so a payload of another
        // type clears both the drag provider and the listener.
        itemTouchHelper = payload as? ConfigProvider
        this.item = viewItem

        callback = payload as? TimerEventListener

        val sportUIModel = findSportUIModel(viewItem.sport.id)
        sportItemBinder.bind(viewItem.sport, sportUIModel)

        // The sport's own colour filter goes on the image; setColorFilterIfChanged is used for it
        // and for firstIcon.
        binding.sportImageView.setColorFilterIfChanged(sportUIModel.sportColor.base.colorFilter)
        // Only pinned rows show the drag handle, together with a red minus icon; unpinned rows
        // hide it and show a green plus.
        if (viewItem.isPinned) {
            binding.secondIcon.setVisibleOrGone(true)
            binding.firstIcon.setColorFilterIfChanged(redColorFilter)
            binding.firstIcon.setImageResource(R.drawable.ic_minus_3)
        } else {
            binding.secondIcon.setVisibleOrGone(false)
            binding.firstIcon.setColorFilterIfChanged(greenColorFilter)
            binding.firstIcon.setImageResource(R.drawable.ic_plus_3)
        }
    }
}
