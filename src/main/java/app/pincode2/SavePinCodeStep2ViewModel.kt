/*
 * Holds the code and services the save-pin listener uses, plus the mutable pinCodeState it edits.
 * postState pushes that same object through LiveData with postValue, so it can be called from any
 * thread. The init block publishes it once for the first render.
 */
package app.pincode2

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsListener
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.QuickLoginStorage
import com.welteza.app.model.Screen
import app.repository.SettingsStore
import app.uicore.BaseViewModel

class SavePinCodeStep2ViewModel(
    internal val code: String,
    internal val appReport: AnalyticsListener,
    internal val loginStorage: QuickLoginStorage,
    internal val errorMessageHandler: ErrorMessageHandler,
    internal val deviceTokenRepository: SettingsStore,
) : BaseViewModel() {

    companion object {
        val savePinCodeScreen = Screen.SAVE_PIN_CODE_STEP_2
    }

    val pinCodeState = PinCodeStateImpl()

    private val pinCodeStateLiveData: MutableLiveData<PinCodeStatusProvider> = MutableLiveData()
    val pinCodeStateData: MutableLiveData<PinCodeStatusProvider> = pinCodeStateLiveData

    init {
        postState()
    }

    fun postState() {
        pinCodeStateLiveData.postValue(pinCodeState)
    }
}
