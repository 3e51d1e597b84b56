/*
 * Swaps the login field's hint: while focused it shows a sample date, and on blur it restores the
 * fragment's lazily built date-of-birth text.
 */
package nav.reprepare

import android.view.View
import app.ui.binding.ScrollFormBinding4
import com.welteza.app.ui.rePrepareFlow.RePrepareFragment

class DateOfBirthFocusListener(
    private val binding: ScrollFormBinding4,
    private val fragment: RePrepareFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange( view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.loginField.setHint("01.12.1999")
        } else {
            binding.loginField.setHint(fragment.lazyDateOfBirthTextLazy.value)
        }
    }
}
