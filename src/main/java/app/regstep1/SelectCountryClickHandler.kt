package app.regstep1

import com.welteza.app.model.navCmd.SelectCountryNavCmd
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment

class SelectCountryClickHandler(private val fragment: RegNewStep1Fragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The countries of the phone helper travel with the command to the picker.
        val cmd = SelectCountryNavCmd(viewModel.phoneHelper.getCountries())
        viewModel.postNavCommand(cmd)
    }
}
