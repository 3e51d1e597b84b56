/*
 * Creates a LoginViaPasswordViewModel from two caller parameters, a list of ValidatedInput2 at
 * index 0 and a SharedLoginPhone at index 1. The application, login storage, login repository and
 * error mapper come from the scope.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.contract.AuthRetryPolicy
import app.error.ReportingErrorMapper
import app.login.viewmodel.LoginViaPasswordViewModel
import app.repository.impl.LoginRepositoryImpl
import app.storage.LoginStorage
import com.welteza.app.model.SharedLoginPhone
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneLoginViewModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): LoginViaPasswordViewModel {
        val (list: List<Any?>) = p2
        // Index 1 is read by position with an explicit type, so the caller must pass the phone
        // second, right after the input list.
        val phone = p2.elementAt<SharedLoginPhone>(1, SharedLoginPhone::class)
        // AuthRetryPolicy is resolved with getOrNull, so the view model receives null when no
        // policy is defined, whereas the other lookups fail instead.
        return LoginViaPasswordViewModel(p1.androidApplication(), list as List<ValidatedInput2>, p1.get(LoginStorage::class, null, null), p1.get(LoginRepositoryImpl::class, null, null), p1.getOrNull(AuthRetryPolicy::class, null, null), phone, p1.get(ReportingErrorMapper::class, null, null))
    }
}
