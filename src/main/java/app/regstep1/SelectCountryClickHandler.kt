package app.regstep1

import com.welteza.app.model.navCmd.SelectCountryNavCmd
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment

class SelectCountryClickHandler(private val fragment: RegNewStep1Fragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The currently selected country id travels with the command to the picker.
        val cmd = SelectCountryNavCmd(selectedCountryId = viewModel.countryRepository.getSelectedCountryId())
        viewModel.postNavCommand(cmd)
    }
}
