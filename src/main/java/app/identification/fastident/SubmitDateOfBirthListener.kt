/*
 * Turns the date field's text into a timestamp and posts it to the view model for the fragment's
 * picker.
 */
package app.identification.fastident

import android.view.View
import app.util.DateFormats
import com.welteza.app.bet.R

class SubmitDateOfBirthListener(
    private val fragment: DateOfBirthFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val vm = fragment.fastIdentViewModel
        val text = vm.inputFields.getTextById(R.id.date_of_birth_edit_text)
        // Any text that is not exactly ten characters long falls back to the current time.
        val timestampFromView = if (text.length != 10) {
            System.currentTimeMillis()
        } else {
            DateFormats.parseTimestamp(text, vm.dateFormat)
        }

        vm.timerLiveData.postValue(timestampFromView)
    }
}
