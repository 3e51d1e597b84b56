/*
 * Holds the burger-menu logo item and adds no binding of its own.
 */
package app.menu.holder

import adapter.FlexibleBindingViewHolder
import app.ui.binding.FrameBinding3
import burgermenu.BurgerMenuRbLogoItem

class PlaceholderViewHolder(
    binding: FrameBinding3
) : FlexibleBindingViewHolder<BurgerMenuRbLogoItem, FrameBinding3>(binding)
