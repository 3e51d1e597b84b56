/*
 * Swaps the date-of-birth hint when focus changes. While the field is focused it shows a fixed
 * sample value, and after focus leaves it shows the fragment's dateOfBirthHint.
 */
package app.regstep1

import android.view.View
import databinding.FragmentRegNewStep1Binding
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment

class DateHintFocusListener(
    private val binding: FragmentRegNewStep1Binding,
    private val fragment: RegNewStep1Fragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.dateOfBirthEditText.setHint("01.12.1999")
        } else {
            binding.dateOfBirthEditText.setHint(fragment.dateOfBirthHint)
        }
    }
}
