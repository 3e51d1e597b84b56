/*
 * Forwards each phone string emitted by a LiveData into the view model's phone-field value.
 */
package app.smsauth

import androidx.lifecycle.Observer
import com.welteza.app.bet.R

internal class PhoneEditObserver(
    private val owner: SmsAuthViewModel,
) : Observer<String> {

    override fun onChanged(phone: String) {
        owner.setFieldValue(R.id.phone_edit_text, phone)
    }
}
