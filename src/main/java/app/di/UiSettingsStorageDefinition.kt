/*
 * Koin definition that answers UiSettingsStorage with whatever the scope returns for
 * UiSettingsStore. Both types share one object whenever UiSettingsStore is registered as a single.
 */
package app.di

import app.livechat2.UiSettingsStorage
import app.storage.UiSettingsStore
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/** Single definition: exposes the [UiSettingsStore] instance as [UiSettingsStorage]. */
class UiSettingsStorageDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        return (receiver as Scope).get(UiSettingsStore::class) as UiSettingsStorage
    }

    companion object {
        @JvmField
        val INSTANCE = UiSettingsStorageDefinition()
    }
}
