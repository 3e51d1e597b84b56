/*
 * Serves ConfirmPhoneStorage by casting the scope's ConfirmPhoneSavableStorage to it, so the
 * interface shares that binding's instance.
 */
package app.di

import app.livechat2.ConfirmPhoneStorage
import app.storage.ConfirmPhoneSavableStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class ConfirmPhoneStorageDefinition : Lambda<ConfirmPhoneStorage>(2), Function2<Scope, ParametersHolder, ConfirmPhoneStorage> {

    override fun invoke(single: Scope, it: ParametersHolder): ConfirmPhoneStorage {
        return single.get(ConfirmPhoneSavableStorage::class) as ConfirmPhoneStorage
    }

    companion object {
        @JvmField
        val INSTANCE = ConfirmPhoneStorageDefinition()
    }
}
