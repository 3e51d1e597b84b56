/*
 * A singleton row that inflates item_need_auth and binds only its FrameLayout root. It first
 * requires a NeedAuthView child with id need_auth_view and throws with that resource name if it is
 * absent. The resulting binding is wrapped in a SeparatorViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.banner.view.SeparatorViewHolder
import binding.ItemNeedAuthBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.NeedAuthView

object NeedAuthItem : ViewBindingItem<ItemNeedAuthBinding>() {

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemNeedAuthBinding {
    val view = inflater.inflate(R.layout.item_need_auth, parent, false)
    // The child is looked up only to confirm it exists; the binding does not keep it.
    if (ViewBindings.findChildViewById(view, R.id.need_auth_view) as NeedAuthView? == null) {
      val resourceName = view.resources.getResourceName(R.id.need_auth_view)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // A root that is not a FrameLayout fails here with ClassCastException.
    val layout = view as FrameLayout
    return ItemNeedAuthBinding(layout)
  }

  override fun createBindingViewHolder(binding: ItemNeedAuthBinding): FlexibleBindingViewHolder<*, *> {
    return SeparatorViewHolder(binding)
  }
}
