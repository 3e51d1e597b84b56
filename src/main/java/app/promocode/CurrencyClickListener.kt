/*
 * On a click, clears focus from the currency edit text and then has the registration view model
 * post a navigation command that opens a selector dialog seeded with the form's current currency.
 */
package app.promocode

import app.args.registration.RegistrationViewModel
import android.view.View
import app.form.validation.FocusAction
import com.welteza.app.bet.R
import com.welteza.app.model.RegCurrencySelectorBundle
import com.welteza.app.model.navCmd.SelectorDialogNavCmd

class CurrencyClickListener(
    private val fragment: RegistrationStep1Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            onFocusRequested(R.id.currency_edit_text, FocusAction.CLEAR_FOCUS)
            registrationViewModel.showCurrencySelector()
        }
    }
    /**
     * As an extension on the view model, the bundle is built from its formState and posted through
     * its own postNavCommand.
     */
    private fun RegistrationViewModel.showCurrencySelector() {
        RegCurrencySelectorBundle(formState.currency).run {
            postNavCommand(SelectorDialogNavCmd(this))
        }
    }
}
