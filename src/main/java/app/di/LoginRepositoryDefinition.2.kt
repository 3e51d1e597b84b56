package app.di

import app.analytics3.FirebaseReport
import app.impl.FileLogger
import app.repository.impl.StateStoreImpl
import app.storage.CommonStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoginRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    FirebaseReport(
        logger = scope.get<FileLogger>(),
        application = scope.androidApplication(),
        messagingTokenStorage = scope.get<CommonStorageImpl>(),
        payload = scope.get<StateStoreImpl>()
    )
}
