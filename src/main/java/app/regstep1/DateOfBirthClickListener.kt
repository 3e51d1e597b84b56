/*
 * On a click, posts a timestamp to the view model's liveData. Only text exactly ten characters
 * long is parsed, and any other text, including an empty field, gives the current time.
 */
package app.regstep1

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment
import app.util.DateFormats

class DateOfBirthClickListener(private val fragment: RegNewStep1Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        val dateOfBirthText = viewModel.inputs.getTextById(R.id.date_of_birth_edit_text)

        val timestamp = if (dateOfBirthText.length == 10) {
            DateFormats.parseTimestamp(dateOfBirthText, viewModel.dateFormat)
        } else {
            System.currentTimeMillis()
        }

        viewModel.liveData.postValue(timestamp)
    }
}
