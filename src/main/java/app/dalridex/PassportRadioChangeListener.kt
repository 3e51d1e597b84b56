/*
 * Copies the yes/no radio choice into the form state's public-official flag and posts the new
 * state.
 */
package app.dalridex

import android.widget.RadioGroup
import com.welteza.app.bet.R
import com.welteza.app.ui.identificationFlow.dalriDex.DalriDexIdentFragment

class PassportRadioChangeListener(
    private val fragment: DalriDexIdentFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val isPublicOfficial = when (checkedId) {
            R.id.not_radio_button -> {
                false
            }
            R.id.yes_radio_button -> {
                true
            }
            else -> {
                // Any other id, such as the -1 a cleared RadioGroup reports, maps to null and
                // leaves the flag and state untouched.
                null
            }
        }

        isPublicOfficial?.let {
            fragment.viewModel.apply {
                inputState.isPublicOfficialPerson = isPublicOfficial
                postState()
            }
        }
    }
}
