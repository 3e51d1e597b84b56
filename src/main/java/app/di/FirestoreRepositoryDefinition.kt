package app.di

import app.impl.FileLogger
import app.impl.FileLoggerStub
import com.google.firebase.firestore.FirebaseFirestore
import e30.androidApplication
import app.config.SettingsStore
import app.repository.impl.RemoteConfigRepositoryImpl
import app.storage.BetProdConfigStorageImpl
import app.storage.ZalriTixStore
import r30.ParametersHolder
import u30.Scope
import app.api.ApiScope

object FirestoreRepositoryDefinition : Function2<Scope, ParametersHolder, RemoteConfigRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteConfigRepositoryImpl {
        // Nine arguments in constructor order. SettingsStore is requested for both the third and
        // the ninth slot, and FileLogger and FileLoggerStub fill separate slots.
        return RemoteConfigRepositoryImpl(p1.androidApplication(), p1.b(null, ZalriTixStore::class, null), p1.b(null, SettingsStore::class, null), p1.b(null, FileLogger::class, null), p1.b(null, ApiScope::class, null), p1.b(null, FirebaseFirestore::class, null), p1.b(null, FileLoggerStub::class, null), p1.b(null, BetProdConfigStorageImpl::class, null), p1.b(null, SettingsStore::class, null))
    }
}
