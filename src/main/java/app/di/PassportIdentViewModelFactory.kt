/*
 * Builds PassportIdentViewModel from one caller-supplied list and five objects held by Koin: the
 * Android application, navigation pipeline, reporting error mapper, passport storage and
 * identification repository.
 */
package app.di

import app.error.ReportingErrorMapper
import app.impl.NavCmdPipeline
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passport.PassportIdentViewModel
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.livechat2.PassportIdentStorage

object PassportIdentViewModelFactory: Function2<Scope, ParametersHolder, PassportIdentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PassportIdentViewModel {
        // Position 0 of the parameters must be a List. It is cast to List<Nothing>, so its element
        // type is not checked here.
        val mutableList = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", List::class.java, 0) as List<Nothing>
        val application = scope.androidApplication()
        val navCmdPipeline: NavCmdPipeline = scope.get(NavCmdPipeline::class)
        val reportingErrorMapper: ReportingErrorMapper = scope.get(ReportingErrorMapper::class)
        val passportIdentStorage: PassportIdentStorage = scope.get(PassportIdentStorage::class)
        val identificationRepository: IdentificationRepositoryImpl = scope.get(IdentificationRepositoryImpl::class)
        // The argument order differs from the lookup order above and must match the view model
        // constructor, with the list last.
        return PassportIdentViewModel(application, reportingErrorMapper, navCmdPipeline, identificationRepository, passportIdentStorage, mutableList)
    }
}
