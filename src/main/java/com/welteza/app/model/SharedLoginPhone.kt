package com.welteza.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livechat2.QuickLoginStorage

class SharedLoginPhone(loginStorage: QuickLoginStorage) {

    private val _phoneLiveData = MutableLiveData(loginStorage.getLoginMethodModel().phone)

    val phoneLiveData: LiveData<String> get() = _phoneLiveData

    var phone: String
        get() = _phoneLiveData.value.orEmpty()
        set(value) {
            if (value != _phoneLiveData.value) {
                _phoneLiveData.postValue(value)
            }
        }

}
