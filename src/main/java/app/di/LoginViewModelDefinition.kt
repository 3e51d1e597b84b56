/*
 * Koin definition that builds an SmsAuthViewModel from four caller-supplied parameters, given in a
 * fixed order, plus storages, repositories and mappers from the scope.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.config.SettingsStore
import app.error.ServerErrorMapper
import app.impl.EventsImpl
import app.repository.impl.AuthRepositoryImpl
import app.smsauth.SmsAuthViewModel
import app.storage.CommonStorageImpl
import app.storage.LoginStorage
import app.storage.NotificationsStatusStorage
import com.welteza.app.model.SharedLoginPhone
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass, by index, the input list, a String, a Boolean and a SharedLoginPhone;
 * elementAt fails if one is missing or of another type. The String becomes initialPhone and the
 * Boolean becomes sendCodeOnStart. The list is cast unchecked to List<ValidatedInput2>, so wrong
 * element types surface only when items are used. authAttemptHandler uses getOrNull, so the view
 * model receives null when no matching definition exists.
 */
val LoginViewModelDefinition = { scope: Scope, parameters: ParametersHolder ->
    val bonusCode: String = parameters.elementAt(1, String::class)
    val needToSkipRegistration: Boolean = parameters.elementAt(2, Boolean::class)
    val loginPhone: SharedLoginPhone = parameters.elementAt(3, SharedLoginPhone::class)

    SmsAuthViewModel(
        application = scope.androidApplication(),
        inputModels = parameters.elementAt(0, List::class) as List<ValidatedInput2>,
        initialPhone = bonusCode,
        sharedLoginPhone = loginPhone,
        sendCodeOnStart = needToSkipRegistration,
        authAttemptHandler = scope.getOrNull(),
        authRepository = scope.get<AuthRepositoryImpl>(),
        commonStorage = scope.get<CommonStorageImpl>(),
        errorMessageHandler = scope.get<ServerErrorMapper>(),
        eventsHolder = scope.get<EventsImpl>(),
        loginStorage = scope.get<LoginStorage>(),
        notificationsStorage = scope.get<NotificationsStatusStorage>(),
        remoteSettingsGetter = scope.get<SettingsStore>(),
    )
}
