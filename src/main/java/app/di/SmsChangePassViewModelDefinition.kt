/*
 * Builds an SmsChangePassViewModel from a caller-supplied list of ValidatedInput2, passed as the
 * first definition parameter. It also takes the Android application and eleven dependencies
 * resolved from the scope, covering events, user, auth, login, password change, settings, storage,
 * navigation commands and error mapping. Every lookup uses no qualifier and no parameters, so each
 * type needs its own definition under exactly that class.
 */
package app.di

import app.config.SettingsStore
import app.impl.EventsImpl
import app.impl.NavCmdPipeline
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.AuthNewRepositoryImpl
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.error.NetworkErrorMapper
import app.form.validation.ValidatedInput2
import app.storage.CommonStorageImpl
import app.storage.NotificationsStatusStorage
import app.ui.smschangepass.SmsChangePassViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmsChangePassViewModelDefinition : Function2<Scope, ParametersHolder, SmsChangePassViewModel> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): SmsChangePassViewModel {
        // Parameter index 0 is read as the input list, so the view model cannot be created unless
        // the caller supplies it.
        val (list: List<ValidatedInput2>) = p2
        val application = p1.androidApplication()
        val events = p1.get<EventsImpl>(EventsImpl::class, null, null)
        val userRepository = p1.get<UserRepositoryImpl>(UserRepositoryImpl::class, null, null)
        val authRepository = p1.get<AuthRepositoryImpl>(AuthRepositoryImpl::class, null, null)
        val errorHandler = p1.get<NetworkErrorMapper>(NetworkErrorMapper::class, null, null)
        val remoteSettingsProvider = p1.get<SettingsStore>(SettingsStore::class, null, null)
        val sessionStorage = p1.get<CommonStorageImpl>(CommonStorageImpl::class, null, null)
        val sessionPipeline = p1.get<NavCmdPipeline>(NavCmdPipeline::class, null, null)
        val verificationInteractor = p1.get<LoginRepositoryImpl>(LoginRepositoryImpl::class, null, null)
        val authRepository2 = p1.get<AuthNewRepositoryImpl>(AuthNewRepositoryImpl::class, null, null)
        val confidenceNotifyStorage = p1.get<NotificationsStatusStorage>(NotificationsStatusStorage::class, null, null)
        val changePasswordRepositoryImpl = p1.get<ChangePasswordRepositoryImpl>(ChangePasswordRepositoryImpl::class, null, null)
        // The arguments follow the constructor, not the lookup order: the pipeline precedes the
        // session storage, the error mapper comes after the login repository, and
        // AuthNewRepositoryImpl is passed last.
        return SmsChangePassViewModel(application, list, events, userRepository, authRepository, sessionPipeline, sessionStorage, verificationInteractor, errorHandler, remoteSettingsProvider, confidenceNotifyStorage, changePasswordRepositoryImpl, authRepository2)
    }
}
