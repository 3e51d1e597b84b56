/*
 * Keyboard action callback that calls the proxy URL dialog's view model submit.
 */
package app.nav.settingsproxy

class ProxyUrlImeSubmitAction(private val dialog: ProxyUrlDialogFragment) : Function0<Unit> {

    override fun invoke() = dialog.viewModel.submit()
}
