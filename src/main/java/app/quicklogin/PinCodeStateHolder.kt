package app.quicklogin

import android.app.Application
import com.welteza.app.widget.PinCodeView
import app.storage.LoginStorage
import app.livechat2.QuickLoginStorage
import app.util.AndroidUtils

class PinCodeStateHolder(
    private val application: Application,
    loginStorage: LoginStorage,
) : PinCodeStateSource {

    private val quickLoginStorage: QuickLoginStorage = loginStorage

    var pinCode: String = ""
    var pinStatus: PinCodeView.State.Status = PinCodeView.State.Status.NORMAL

    /**
     * Only NORMAL counts. NORMAL_AND_LOCKED, LOADING and SUCCESS do not.
     */
    override fun isNormal(): Boolean = pinStatus == PinCodeView.State.Status.NORMAL

    override fun buildState(): PinCodeView.State = PinCodeView.State(
        value = pinCode,
        status = pinStatus,
        isDeleteVisible = pinCode.isNotBlank(),
        isBiometricVisible = (quickLoginStorage.getQuickLogin()?.biometricEnabled ?: false) && AndroidUtils.isBiometricAvailable(application),
    )
}
