package app.di

import android.app.Application
import app.error.ReportingErrorMapper
import app.impl.NavCmdPipeline
import app.repository.impl.DateRequestImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserAgreementRepository
import com.welteza.app.model.RePrepareFragmentBundle
import e30.f_2
import nav.reprepare.RePrepareViewModel

/**
 * Parameter 0 is checked only as a List, since the cast to List<Nothing> leaves its elements
 * unchecked. Parameter 1 is the bundle, yet it is passed third, after the application.
 * Dependencies are fetched in constructor order.
 */
val ListBundleViewModelDefinition: Function2<u30.a_2, r30.a_2, RePrepareViewModel>
get() = { scope, it ->
    @Suppress("UNCHECKED_CAST")
    val v = ParameterHelper.elementAt(
        scope, "\$this\$viewModel", it, "<name for destructuring parameter 0>", List::class.java, 0
    ) as List<Nothing>
    val bundle: RePrepareFragmentBundle = it.a(1, RePrepareFragmentBundle::class)
    val application: Application = f_2.a(scope)
    val navCmdPipeline: NavCmdPipeline = scope.b(null, NavCmdPipeline::class, null)
    val loginRepository: LoginRepositoryImpl = scope.b(null, LoginRepositoryImpl::class, null)
    val reportingErrorMapper: ReportingErrorMapper = scope.b(null, ReportingErrorMapper::class, null)
    val dateRequest: DateRequestImpl = scope.b(null, DateRequestImpl::class, null)
    val userAgreementRepository: UserAgreementRepository = scope.b(null, UserAgreementRepository::class, null)
    RePrepareViewModel(
        v, application, bundle, navCmdPipeline, loginRepository, reportingErrorMapper, dateRequest,
        userAgreementRepository
    )
}
