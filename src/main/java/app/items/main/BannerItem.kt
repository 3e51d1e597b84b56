/*
 * Base for list items that render a banner, with each subclass supplying it.
 */
package app.items.main

import androidx.viewbinding.ViewBinding
import adapter.ViewBindingItem
import com.welteza.app.model.Banner

abstract class BannerItem<VB : ViewBinding> : ViewBindingItem<VB>() {
    abstract val banner: Banner
}
