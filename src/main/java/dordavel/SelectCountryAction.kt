/*
 * Callback that takes the country list from the fragment's view model and posts a
 * SelectCountryNavCmd carrying that list.
 */
package dordavel

import com.welteza.app.model.navCmd.SelectCountryNavCmd
import com.welteza.app.ui.recoveryNewStep1Flow.RecoveryNewStep1Fragment

internal class SelectCountryAction(
    private val fragment: RecoveryNewStep1Fragment
) : () -> Unit {

    override fun invoke() {
        fragment.recoveryViewModel.run {
            val countries = phoneHelper.getCountries()

            postNavCommand(SelectCountryNavCmd(countries))
        }
    }
}
