/*
 * Builds a CommonStorageImpl from the Koin scope, in the function shape that Koin definitions
 * take.
 */
package app.di

import android.content.SharedPreferences
import app.impl.FileLogger
import app.storage.CommonStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

internal object PreferencesStoreFactory : Function2<Scope, ParametersHolder, CommonStorageImpl> {
	/**
	 * FileLogger and SharedPreferences are looked up by type with no qualifier or parameters, so
	 * both must already be bound.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): CommonStorageImpl = CommonStorageImpl(p1.get(FileLogger::class, null, null), p1.androidApplication(), p1.get(SharedPreferences::class, null, null))
}
