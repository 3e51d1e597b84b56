/*
 * Builds SelectCountryViewModel from a SelectCountryBundle supplied by the caller plus a country
 * search from the scope, and the object is visible only inside its module.
 */
package app.di

import app.country.CountrySearch
import app.country.CountrySearchImpl
import app.selectcountry.SelectCountryBundle
import app.selectcountry.SelectCountryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectCountryViewModelDefinition : Function2<Scope, ParametersHolder, SelectCountryViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectCountryViewModel {
        // The bundle must be the first parameter, and only its countryInfoList is passed on to the
        // view model.
        val (bundle: SelectCountryBundle) = params

        return SelectCountryViewModel(
            bundle.countryInfoList,
            scope.get<CountrySearch>(CountrySearchImpl::class),
        )
    }
}
