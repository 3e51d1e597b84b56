/*
 * On long click, asks the owning holder's listener to reset, and consumes the event.
 */
package app.banner.view

import android.view.View

class MenuVersionLongClickListener(private val owner: MenuVersionViewHolder<*, *>) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        owner.listener?.onReset()
        return true
    }
}
