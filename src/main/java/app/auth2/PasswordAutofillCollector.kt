/*
 * Writes an autofilled password into the view model's password field value.
 */
package app.auth2

import com.welteza.app.bet.R

class PasswordAutofillCollector(
    private val viewModel: AuthPageViewModel,
) {
    suspend fun emit(value: String) {
        viewModel.setFieldValue(
            R.id.password_edit_text,
            value
        )
    }
}
