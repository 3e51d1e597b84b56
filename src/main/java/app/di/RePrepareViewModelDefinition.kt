/*
 * Defines how Koin creates RePrepareViewModel. It reads a List from injection parameter 0 and a
 * RePrepareFragmentBundle from parameter 1. It then resolves the application, NavCmdPipeline,
 * LoginRepositoryImpl, ReportingErrorMapper, DateRequestImpl and UserAgreementRepository from the
 * scope, and passes everything in constructor order.
 */
package app.di

import android.app.Application
import app.error.ReportingErrorMapper
import app.impl.NavCmdPipeline
import app.repository.impl.DateRequestImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserAgreementRepository
import com.welteza.app.model.RePrepareFragmentBundle
import nav.reprepare.RePrepareViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * Because this is a getter, every read returns a new lambda. The list arrives through
 * ParameterHelper.elementAt at index 0 and is cast unchecked to List<Nothing>, so its element
 * types are not checked here.
 */
val RePrepareViewModelDefinition: Function2<Scope, ParametersHolder, RePrepareViewModel>
get() = { scope, it ->
    @Suppress("UNCHECKED_CAST")
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", List::class.java, 0
    ) as List<Nothing>
    val bundle: RePrepareFragmentBundle = it.elementAt(1, RePrepareFragmentBundle::class)
    val application: Application = scope.androidApplication()
    val navCmdPipeline: NavCmdPipeline = scope.get(NavCmdPipeline::class)
    val loginRepository: LoginRepositoryImpl = scope.get(LoginRepositoryImpl::class)
    val reportingErrorMapper: ReportingErrorMapper = scope.get(ReportingErrorMapper::class)
    val dateRequest: DateRequestImpl = scope.get(DateRequestImpl::class)
    val userAgreementRepository: UserAgreementRepository = scope.get(UserAgreementRepository::class)
    RePrepareViewModel(
        v, application, bundle, navCmdPipeline, loginRepository, reportingErrorMapper, dateRequest,
        userAgreementRepository
    )
}
