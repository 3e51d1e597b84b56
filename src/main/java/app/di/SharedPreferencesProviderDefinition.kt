/*
 * Opens a named SharedPreferences file for Koin, reading its name from a string resource through
 * the Android context.
 */
package app.di

import android.content.SharedPreferences
import com.welteza.app.bet.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

class SharedPreferencesProviderDefinition: Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * Mode 0 equals Context.MODE_PRIVATE.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SharedPreferences = with(p1) { androidContext().getSharedPreferences(androidContext().getString(R.string.shared_preferences_key), 0) }
}
