/*
 * Creates RegStep2ViewModel from two caller parameters, a list and a RegistrationResult. It also
 * takes the application, LoginRepositoryImpl, ServerErrorMapper and ChangePasswordRepositoryImpl
 * from the scope.
 */
package app.di

import app.registration.RegStep2ViewModel
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.error.ServerErrorMapper
import com.welteza.app.model.RegistrationResult
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

class RegStep2ViewModelDefinition: Function2<Scope, ParametersHolder, RegStep2ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RegStep2ViewModel {
        // Destructuring reads index 0 and then index 1, so the caller must pass the list first and
        // the result second.
        val (cfs: List<Nothing>, result: RegistrationResult) = p2
        return with(p1) { RegStep2ViewModel(androidApplication(), cfs, get<LoginRepositoryImpl>(), result, get<ServerErrorMapper>(), get<ChangePasswordRepositoryImpl>()) }
    }
}
