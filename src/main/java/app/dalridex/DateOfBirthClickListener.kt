/*
 * On a date-of-birth click, posts a timestamp to birthdayTimestamp: the parsed value of the date
 * field when it holds 10 characters, otherwise the current time.
 */
package app.dalridex

import android.view.View
import com.welteza.app.bet.R
import com.welteza.app.ui.identificationFlow.dalriDex.DalriDexIdentFragment
import app.util.DateFormats

class DateOfBirthClickListener(
    private val fragment: DalriDexIdentFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.run {
            val date = inputState.getTextById(R.id.date_of_birth_edit_text)
            birthdayTimestamp.postValue(
                if (date.length == 10) {
                    DateFormats.parseTimestamp(date, dateFormat)
                } else {
                    System.currentTimeMillis()
                }
            )
        }
    }
}
