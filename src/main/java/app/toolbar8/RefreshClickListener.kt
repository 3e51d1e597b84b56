/*
 * Forwards each click to the owning toolbar's refresh listener.
 */
package app.toolbar8

import android.view.View

class RefreshClickListener(private val owner: BaseToolbarWebView) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.listener.onRefresh()
    }
}
