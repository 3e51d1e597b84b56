/*
 * Keeps the entered PIN text and its status as mutable fields, and builds a PinCodeView.ViewState
 * from them whenever buildState is called. quickLoginStorage is a narrower view of the
 * LoginStorage that is passed in.
 */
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
    var pinStatus: PinCodeView.ViewState.Status = PinCodeView.ViewState.Status.NORMAL

    override fun isNormal(): Boolean = pinStatus == PinCodeView.ViewState.Status.NORMAL

    /**
     * Biometric is shown only when a stored quick login has biometricEnabled and the device
     * supports biometrics. A missing quick login counts as disabled.
     */
    override fun buildState(): PinCodeView.ViewState = PinCodeView.ViewState(
        code = pinCode,
        status = pinStatus,
        removeVisible = pinCode.isNotBlank(),
        biometricVisible = (quickLoginStorage.getQuickLogin()?.biometricEnabled ?: false) && AndroidUtils.isBiometricAvailable(application),
    )
}
