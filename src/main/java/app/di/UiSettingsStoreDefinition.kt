package app.di

import android.content.SharedPreferences
import app.storage.UiSettingsStore

/** Single definition: builds a [UiSettingsStore]. */
class UiSettingsStoreDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // The only dependency is the SharedPreferences from the scope; parameters are type-checked
        // but unused.
        return UiSettingsStore(scope.b(null, f10.a0_2.a(SharedPreferences::class.java), null) as SharedPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = UiSettingsStoreDefinition()
    }
}
