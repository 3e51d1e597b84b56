/*
 * Builds RegNewStep1ViewModel from two caller-supplied parameters and ten dependencies taken from
 * the scope. The caller passes a List at position 0 and a RegNewStep1Bundle at position 1.
 * Everything else, from the Android application to the repositories and storages, comes from Koin,
 * and the parameters holder is read only for those two values.
 */
package app.di

import com.welteza.app.model.RegNewStep1Bundle
import app.error.NetworkErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.regstep1.RegNewStep1ViewModel
import app.analytics3.CompositeReport
import app.repository.impl.AuthNewFlowRepositoryImpl
import app.repository.impl.CheckEmailRepositoryImpl
import app.repository.impl.CountryInfoProviderImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.UserAgreementRepository
import app.storage.CommonStorageImpl
import app.storage.PhoneRegistrationErrorStorageImpl

object RegNewStep1ViewModelFactory: Function2<Scope, ParametersHolder, RegNewStep1ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegNewStep1ViewModel {
        // The list is read from position 0 and cast to List<Nothing>; its elements are not checked
        // here, so a list of any element type gets through.
        val mutableList = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", List::class.java, 0) as List<Nothing>
        // elementAt fetches position 1 and expects a RegNewStep1Bundle there, so a call that
        // passes only the list cannot build this view model.
        val param: RegNewStep1Bundle = params.elementAt(1, RegNewStep1Bundle::class)
        val dep: CompositeReport = scope.get(CompositeReport::class)
        val application = scope.androidApplication()
        val type: CountryInfoProviderImpl = scope.get(CountryInfoProviderImpl::class)
        val type3: CommonStorageImpl = scope.get(CommonStorageImpl::class)
        val type4: AuthNewFlowRepositoryImpl = scope.get(AuthNewFlowRepositoryImpl::class)
        val ge: PhoneRegistrationErrorStorageImpl = scope.get(PhoneRegistrationErrorStorageImpl::class)
        val networkErrorMapper: NetworkErrorMapper = scope.get(NetworkErrorMapper::class)
        val checkEmailRepository: CheckEmailRepositoryImpl = scope.get(CheckEmailRepositoryImpl::class)
        val faPromoCodeRepository: FaPromoCodeRepositoryImpl = scope.get(FaPromoCodeRepositoryImpl::class)
        val userAgreementRepository: UserAgreementRepository = scope.get(UserAgreementRepository::class)
        // These arguments are positional and must stay aligned with the constructor: the list and
        // bundle come right after the application, and the three repositories come last.
        return RegNewStep1ViewModel(application, mutableList, param, dep, type, type3, type4, ge, networkErrorMapper, checkEmailRepository, faPromoCodeRepository, userAgreementRepository)
    }
}
