/*
 * Builds the remote config repository from the Android application and eight scope lookups, which
 * include a Firestore instance and both FileLogger and FileLoggerStub.
 */
package app.di

import app.impl.FileLogger
import app.impl.FileLoggerStub
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidApplication
import app.config.SettingsStore
import app.repository.impl.RemoteConfigRepositoryImpl
import app.storage.BetProdConfigStorageImpl
import app.storage.ZalriTixStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.ApiScope

object FirestoreRepositoryDefinition : Function2<Scope, ParametersHolder, RemoteConfigRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteConfigRepositoryImpl {
        // SettingsStore is requested twice, filling the third and the ninth constructor arguments,
        // so both slots receive whatever the scope binds for that type.
        return RemoteConfigRepositoryImpl(p1.androidApplication(), p1.get(ZalriTixStore::class), p1.get(SettingsStore::class), p1.get(FileLogger::class), p1.get(ApiScope::class), p1.get(FirebaseFirestore::class), p1.get(FileLoggerStub::class), p1.get(BetProdConfigStorageImpl::class), p1.get(SettingsStore::class))
    }
}
