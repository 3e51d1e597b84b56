/*
 * Creates FavouriteGuideStorage over the scope's preferences binding, resolved by the
 * constructor's declared type; a new storage is built on every call.
 */
package app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.FavouriteGuideStorage

object FavouriteGuideStorageDefinition : Function2<Scope, ParametersHolder, FavouriteGuideStorage> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): FavouriteGuideStorage {
        return FavouriteGuideStorage(preferences = p1.get())
    }
}
