/*
 * Binds a MenuVersionItem's version data to three text buttons and a dot view, showing only the
 * buttons whose text is not blank. Click handlers are set once in init and read menuVersion and
 * listener, which bindMenuVersion replaces on each bind. Clicks on the root view or long clicks on
 * the version views call onReset. Plain clicks pass that view's update strategy to the listener,
 * if one is present.
 */
package app.banner.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import com.welteza.app.bet.R
import callbacks2.UpdateListener
import com.welteza.app.model.MenuVersion
import com.welteza.app.model.UISpace
import app.settings.items.MenuVersionItem
import app.stake.view.SpaceDimens
import app.uicore.MultiClickListener
import app.util.itemContext
import app.util.setOnClickAction
import app.util.setPaddingsIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

abstract class MenuVersionViewHolder<Item : MenuVersionItem<VB>, VB : ViewBinding>(
    binding: VB,
    private val updateButton: AppCompatTextView,
    private val versionButton: AppCompatTextView,
    private val versionButtonDotView: View,
    private val versionLabelTextView: AppCompatTextView,
) : FlexibleBindingViewHolder<Item, VB>(binding) {

    /**
     * Lazy, so resources are read only when first needed, after the item view exists.
     */
    private val paddingStart: Int by lazy {
        itemContext.resources.getDimensionPixelSize(R.dimen.menu_version_padding_start)
    }

    private val spaceFormatter: SpaceDimens by lazy { SpaceDimens(itemContext) }

    var menuVersion: MenuVersion? = null
    var listener: UpdateListener? = null

    init {
        // Root clicks go through MultiClickListener rather than a plain click action before
        // onReset fires.
        binding.root.setOnClickListener(MultiClickListener {
            listener?.onReset()
        })

        updateButton.setOnClickAction {
            // Nothing happens if no version is bound yet or this button has no strategy.
            menuVersion?.updateButtonUpdateStrategy?.let {
                listener?.onStrategy(it)
            }
        }

        versionButton.setOnClickAction {
            menuVersion?.versionButtonUpdateStrategy?.let {
                listener?.onStrategy(it)
            }
        }
        versionButton.setOnLongClickListener(MenuVersionLongClickListener(this))

        versionLabelTextView.setOnClickAction {
            menuVersion?.versionLabelUpdateStrategy?.let {
                listener?.onStrategy(it)
            }
        }
        versionLabelTextView.setOnLongClickListener(MenuVersionLongClickListener(this))
    }

    fun bindMenuVersion(item: MenuVersionItem<VB>, payload: Any?) {
        val newMenuVersion = item.menuVersion

        menuVersion = newMenuVersion

        // A payload that is not an UpdateListener clears the listener, so clicks on a recycled row
        // do nothing.
        listener = payload as? UpdateListener

        newMenuVersion.updateButtonTW.unwrap().let {
            updateButton.setTextIfChanged(it)
            // Blank or whitespace-only text hides the button entirely (gone, not just invisible).
            updateButton.setVisibleOrGone(it.isNotBlank())
        }
        newMenuVersion.versionButtonTW.unwrap().let {
            versionButton.setTextIfChanged(it)
            versionButton.setVisibleOrGone(it.isNotBlank())
        }
        newMenuVersion.versionLabelTW.unwrap().let {
            versionLabelTextView.setTextIfChanged(it)
            versionLabelTextView.setVisibleOrGone(it.isNotBlank())
        }

        versionButtonDotView.setVisibleOrGone(newMenuVersion.isDotOnVersionButtonVisible)

        // alter padding of version button
        run {
            // With the dot shown, the start padding is the menu_version_padding_start dimension;
            // otherwise it is the KSENIA_SPECIAL space, matching the end padding.
            val spaceStart = if (newMenuVersion.isDotOnVersionButtonVisible) {
                paddingStart
            } else {
                spaceFormatter.toPixels(UISpace.KSENIA_SPECIAL)
            }
            versionButton.setPaddingsIfChanged(
                spaceStart,
                spaceFormatter.toPixels(UISpace.THIN),
                spaceFormatter.toPixels(UISpace.KSENIA_SPECIAL),
                spaceFormatter.toPixels(UISpace.THIN)
            )
        }
    }
}
