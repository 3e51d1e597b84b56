/*
 * Click handler that closes the proxy URL dialog with dismissAllowingStateLoss.
 */
package app.nav.settingsproxy

import android.view.View

class DismissDialogClickListener(private val dialog: ProxyUrlDialogFragment) : Function1<View, Unit> {

    override fun invoke(view: View) = dialog.dismissAllowingStateLoss()
}
