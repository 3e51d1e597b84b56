/*
 * Owns one PinCodeInputState and posts it at creation through LiveData; state and stateLiveData
 * are the same object.
 */
package app.pincode

import androidx.lifecycle.MutableLiveData
import app.uicore.BaseViewModel

class PinCodeViewModel : BaseViewModel() {

    val pinCodeState: PinCodeInputState = PinCodeInputState()
    val stateLiveData = MutableLiveData<PinCodeStateSource>()
    val state: MutableLiveData<PinCodeStateSource> = stateLiveData

    init {
        state.postValue(pinCodeState)
    }
}
