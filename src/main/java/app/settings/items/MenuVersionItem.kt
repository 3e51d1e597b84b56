/*
 * Abstract base for binding items that carry a MenuVersion, leaving the binding type to
 * subclasses.
 */
package app.settings.items

import adapter.ViewBindingItem
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.MenuVersion

abstract class MenuVersionItem<VB: ViewBinding>(val menuVersion: MenuVersion) : ViewBindingItem<VB>()
