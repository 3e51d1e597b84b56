/*
 * Click handler that submits the proxy URL dialog through its view model.
 */
package app.nav.settingsproxy

import android.view.View

class ProxyUrlSubmitClickListener(private val dialog: ProxyUrlDialogFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.viewModel.submit()
    }
}
