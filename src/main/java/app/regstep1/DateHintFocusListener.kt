package app.regstep1

import android.view.View
import app.ui.binding.LoginFormBinding2
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment

class DateHintFocusListener(
    private val binding: LoginFormBinding2,
    private val fragment: RegNewStep1Fragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // While focused, the hint shows a sample date. On focus loss, the fragment's own hint
        // comes back.
        if (hasFocus) {
            binding.emailInput.setHint("01.12.1999")
        } else {
            binding.emailInput.setHint(fragment.dateOfBirthHint)
        }
    }
}
