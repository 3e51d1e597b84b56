/*
 * Shows a header row with text and an optional link icon. bind stores the item's link and the
 * NavCmdEvents listener from the payload. The container click set up in init turns that link into
 * a navigation command only at the moment of the tap.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.items.main.MainBannersHeaderItem
import app.profile.header.NavCmdEvents
import app.stake.view.LinkNavigator
import app.ui.binding.ConstraintImageBinding
import app.util.getItemContext
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.Link
import java.util.HashMap

class NavLinkHolder(
    binding: ConstraintImageBinding
) : FlexibleBindingViewHolder<MainBannersHeaderItem, ConstraintImageBinding>(binding) {

    private var listener: NavCmdEvents? = null
    private var link: Link? = null

    init {

        setOnClickAction(binding.secondContainer) {
            val navCmd = LinkNavigator.toNavCmd(
                link,
                getItemContext()
            )
            // A link that yields no command is ignored, so a tap on it does nothing.
            if (navCmd != null) {
                listener?.navigate(source = null, navCmd = navCmd)
            }
        }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val itemBase = item as MainBannersHeaderItem
        val cleanItem = payloads[className(itemBase)] as? MainBannersHeaderItem
        val item = cleanItem ?: itemBase

        link = item.link
        listener = payload as? NavCmdEvents

        // handleLink decides whether this link can be followed. The same flag sets the container's
        // clickability and the icon's visibility.
        val clickable = LinkNavigator.handleLink(link, getItemContext())
        binding.secondContainer.setClickableIfChanged(clickable)
        binding.titleText.setTextIfChanged(item.text)
        binding.iconImage.setVisibleOrGone(clickable)
    }
}
