package app.di

import app.livechat2.ConfirmPhoneStorage
import app.storage.ConfirmPhoneSavableStorage

class ServiceProvider : f10.q_2<ConfirmPhoneStorage>(2), Function2<u30.a_2, r30.a_2, ConfirmPhoneStorage> {

    override fun invoke(single: u30.a_2, it: r30.a_2): ConfirmPhoneStorage {
        // The result is cast to ConfirmPhoneStorage, so ConfirmPhoneSavableStorage must implement
        // it or this throws ClassCastException.
        return androidx.activity.b_2.a(single, "\$this\$single", it, "it", ConfirmPhoneSavableStorage::class.java, null, null) as ConfirmPhoneStorage
    }

    companion object {
        @JvmField
        val INSTANCE = ServiceProvider()
    }
}
