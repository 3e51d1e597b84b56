/*
 * Opens the date-of-birth picker by posting a starting timestamp to the view model's
 * dateOfBirthMillis, taken from the date field's text when it has full length or from the current
 * clock otherwise.
 */
package app.promocode

import app.args.registration.RegistrationViewModel
import android.view.View
import app.util.DateFormats
import com.welteza.app.bet.R

class DateOfBirthClickListener(
    private val fragment: RegistrationStep1Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.registrationViewModel.showDateOfBirthPicker()
    }
    private fun RegistrationViewModel.showDateOfBirthPicker() {
        var timestamp: Long
        formState.getTextById(R.id.date_of_birth_edit_text).let {
            // Only a fully typed date (dd.MM.yyyy) is parsed; otherwise the picker opens at the current time.
            if (it.length == 10) {
                // Parsed with the view model's dateFormat; for example, "01.12.1999" has length 10
                // and is parsed, while "01.12.19" (length 8) starts the picker at the current
                // time.
                DateFormats.parseTimestamp(it, dateFormat)
            } else {
                System.currentTimeMillis()
            }.let { timestamp = it }
        }
        dateOfBirthMillis.postValue(timestamp)
    }
}
