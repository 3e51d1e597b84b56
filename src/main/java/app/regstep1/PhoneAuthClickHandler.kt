/*
 * Posts navigation to the phone tab of the auth screen with the typed phone number. A blank field
 * becomes null, so no empty number is passed on.
 */
package app.regstep1

import android.view.View
import app.authnew.AuthTab
import com.welteza.app.bet.R
import com.welteza.app.model.AuthNewBundle
import com.welteza.app.model.navCmd.AuthNewNavCmd
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment

class PhoneAuthClickHandler(private val fragment: RegNewStep1Fragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = fragment.viewModel
        val phone = viewModel.inputs.getTextById(R.id.phone_edit_text).takeIf { it.isNotBlank() }
        viewModel.postNavCommand(AuthNewNavCmd(AuthNewBundle(AuthTab.PHONE, phone)))
    }
}
