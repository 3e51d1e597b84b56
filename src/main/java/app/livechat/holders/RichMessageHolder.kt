/*
 * Shows the buttons of a rich agent message as `LCButtonView` children of `secondFlexbox`, reusing
 * the views already there. `bind` grows or shrinks the children to `countButtons`, then walks
 * every element's buttons in order and assigns each one to the next child, with its margins and
 * text. All button views share one click listener, which reads the `listener` and `item` stored by
 * the latest bind and reports the tapped view's button together with the message. Any other
 * message type removes all the buttons. The spacing between buttons is worked out once, in `init`.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import androidx.core.view.get
import app.livechat.LiveChatCallbacks
import app.livechat.items.RichAgentItem
import app.ui.binding.FlexboxPairBinding
import app.uicore.DebouncedClickListener
import app.util.booleanToInt
import app.util.getItemContext
import app.util.setMarginsIfChanged
import app.util.setTextIfChanged
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechatFlow.LCButtonView
import java.util.HashMap

class RichMessageHolder(
    binding: FlexboxPairBinding
) : FlexibleBindingViewHolder<RichAgentItem, FlexboxPairBinding>(binding) {

    /**
     * Created once and attached to every button view this holder adds, so it reads `listener` and
     * `item` when the click happens rather than at creation; 750L is passed as its delay.
     */
    private val debouncedClickListener = DebouncedClickListener(
        { view ->
            if (view is LCButtonView) {
                // Local copies of the mutable properties allow the null checks to smart-cast.
                val listener = listener
                val buttonItem = item
                if (listener != null && buttonItem != null) {
                    val buttonViewButton = view.button
                    // A view with no button assigned yet ignores the tap.
                    if (buttonViewButton != null) {
                        listener.onButtonClicked(buttonItem.message, buttonViewButton)
                    }
                }
            }
        }, 750L
    )
    private var listener: LiveChatCallbacks? = null
    private var item: RichAgentItem? = null

    private val buttonSpacing: Int


    init {
        val context = getItemContext()

        val oneSpacePx = context.resources.getDimensionPixelSize(R.dimen.oneSpace)
        val twoSpacePx = context.resources.getDimensionPixelSize(R.dimen.twoSpace)

        val thinSpacePx = context.resources.getDimensionPixelSize(R.dimen.thinSpace)
        val smallSpacePx = context.resources.getDimensionPixelSize(R.dimen.smallSpace)
        val normalSpacePx = context.resources.getDimensionPixelSize(R.dimen.normalSpace)
        val mediumSpacePx = context.resources.getDimensionPixelSize(R.dimen.mediumSpace)
        val specialSpacePx = context.resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace)

        // The `when` maps the chosen `UISpace` to pixels; with `SMALL` the spacing is the
        // smallSpace dimension.
        val buttonSpace: UISpace = UISpace.SMALL
        buttonSpacing = when (buttonSpace) {
            UISpace.NONE -> 0
            UISpace.ONE -> oneSpacePx
            UISpace.TWO -> twoSpacePx
            UISpace.THIN -> thinSpacePx
            UISpace.SMALL -> smallSpacePx
            UISpace.NORMAL -> normalSpacePx
            UISpace.MEDIUM -> mediumSpacePx
            UISpace.KSENIA_SPECIAL -> specialSpacePx
        }
    }

    override fun bind(item: FlexibleItem, extra: Any?, payloads: HashMap<Any?, Any?>) {
        item as RichAgentItem
        val richAgentItem = (payloads[item.className()]
            as? RichAgentItem) ?: item

        listener = extra as? LiveChatCallbacks

        this.item = richAgentItem
        when (val type = richAgentItem.message.type) {
            is LCMessageType.RichMessage -> {
                val flexboxLayout = binding.secondFlexbox
                val flexboxChildCount = flexboxLayout.childCount
                // The loop below takes one child per button across all elements. So `countButtons`
                // must equal that total, or the `get` operator throws `IndexOutOfBoundsException`
                // past the last child.
                val richMsgDottedButtonsCount = type.countButtons

                // keep exactly one button view per button
                if (richMsgDottedButtonsCount > flexboxChildCount) {
                    // Example: 2 children and 5 buttons add 3 new views, each wired to the shared
                    // click listener.
                    val diff = richMsgDottedButtonsCount - flexboxChildCount
                    repeat(diff) {
                        val lcButtonView = LCButtonView(getItemContext())
                        lcButtonView.setOnClickListener(debouncedClickListener)
                        flexboxLayout.addView(lcButtonView)
                    }
                } else if (flexboxChildCount > richMsgDottedButtonsCount) {
                    // Removes from the end. With 5 children and 2 buttons, it removes indexes 4, 3
                    // and 2, leaving the first two for reuse.
                    val diff = flexboxChildCount - richMsgDottedButtonsCount
                    repeat(diff) { rowIndex ->
                        flexboxLayout.removeViewAt(flexboxChildCount - (rowIndex + 1))
                    }
                }

                // Running index across all elements, so the buttons of the second element continue
                // after those of the first.
                var index = 0
                type.elements.forEach { richMsgElement ->
                    val buttons = richMsgElement.buttons
                    buttons.forEach { button ->
                        val buttonView = (flexboxLayout[index++] as? LCButtonView)

                        if (buttonView != null) {
                            // Puts `buttonSpacing` on two of the four margins and zero on the
                            // other two.
                            buttonView.setMarginsIfChanged(0, buttonSpacing, buttonSpacing, 0)
                            // The button is assigned only when it differs from the current one,
                            // and the click listener later reads it back from the view.
                            if (buttonView.button != button) {
                                buttonView.button = button
                            }
                            booleanToInt(buttonView.setTextIfChanged(button.text))
                        }
                    }
                }
            }
            else -> {
                // Non-rich messages show no buttons, so a reused holder drops any it had.
                binding.secondFlexbox.removeAllViews()
            }
        }
    }
}
