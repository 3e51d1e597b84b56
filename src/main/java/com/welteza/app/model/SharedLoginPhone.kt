/*
 * Holds the quick-login phone seeded from storage, exposing it as LiveData and as a plain property
 * whose setter posts only changed values.
 */
package com.welteza.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livechat2.QuickLoginStorage

class SharedLoginPhone(loginStorage: QuickLoginStorage) {

    private val _phoneLiveData = MutableLiveData(loginStorage.getLoginMethodModel().phone)

    /**
     * postValue delivers later on the main thread, so this field gives readers the new phone right
     * away.
     */
    @Volatile
    private var currentPhone: String? = _phoneLiveData.value

    val phoneLiveData: LiveData<String> get() = _phoneLiveData

    var phone: String
        get() = currentPhone.orEmpty()
        set(value) {
            if (value != currentPhone) {
                currentPhone = value
                _phoneLiveData.postValue(value)
            }
        }

}
