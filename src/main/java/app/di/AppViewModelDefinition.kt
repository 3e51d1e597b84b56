/*
 * Builds DefaultMainViewModel by resolving nine dependencies from the Koin scope, each looked up
 * under a concrete class key and then cast to the interface the constructor takes. The parameters
 * holder is never read, and every lookup passes no qualifier and no parameters, so only the
 * default definition for each key is used.
 */
package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.main2.DefaultMainViewModel
import app.repository.CodeSender
import app.repository.ItemListController
import app.repository.LoginInteractor
import app.repository.LoginRepository
import app.repository.MatchRepository
import app.repository.SessionManager
import app.repository.UserRepository2
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.PromoCodeSumResolver
import app.repository.impl.MessagesRepositoryImpl as SportRepositoryKey
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // androidApplication() needs the Android context to have been registered with Koin.
        // Without it, this call fails before any repository is resolved.
        val application = scope.androidApplication()
        // This cast is checked at run time: if the instance registered for IdsRepositoryImpl does
        // not implement MatchRepository, a ClassCastException is thrown here.
        val matchRepository = scope.get<Any>(Reflection.getOrCreateKotlinClass(IdsRepositoryImpl::class.java), null, null) as MatchRepository
        val userRepository = scope.get<Any>(Reflection.getOrCreateKotlinClass(UserRepositoryImpl::class.java), null, null) as UserRepository2
        val loginInteractor = scope.get<Any>(Reflection.getOrCreateKotlinClass(LoginRepositoryImpl::class.java), null, null) as LoginInteractor
        val loginRepository = scope.get<Any>(Reflection.getOrCreateKotlinClass(AuthNewRepositoryImpl::class.java), null, null) as LoginRepository
        val sessionManager = scope.get<Any>(Reflection.getOrCreateKotlinClass(BetaTestRepositoryImpl::class.java), null, null) as SessionManager
        // SportRepositoryKey is the import alias of MessagesRepositoryImpl, so that class is the
        // lookup key.
        val itemListController = scope.get<Any>(Reflection.getOrCreateKotlinClass(SportRepositoryKey::class.java), null, null) as ItemListController
        val errorMessageHandler = scope.get<Any>(Reflection.getOrCreateKotlinClass(NetworkErrorMapper::class.java), null, null) as ErrorMessageHandler
        val apiSettings = scope.get<Any>(Reflection.getOrCreateKotlinClass(SettingsStore::class.java), null, null) as ApiSettings
        val codeSender = scope.get<Any>(Reflection.getOrCreateKotlinClass(PromoCodeSumResolver::class.java), null, null) as CodeSender
        // Arguments go in constructor order, which differs from the order of the lookups above.
        // The lookup order only decides which missing dependency is reported first.
        return DefaultMainViewModel(application, errorMessageHandler, apiSettings, loginRepository, sessionManager, matchRepository, loginInteractor, itemListController, codeSender, userRepository)
    }
}
