/*
 * Forwards each observed string to the view model as the value of the phone edit text field.
 */
package app.login.viewmodel

import androidx.lifecycle.Observer
import com.welteza.app.bet.R

class PhoneInputObserver(val viewModel: LoginViaPasswordViewModel) : Observer<String> {
    override fun onChanged(t: String) {
        viewModel.setFieldValue(R.id.phone_edit_text, t)
    }
}
