/*
 * Drives SmsAuthViewState through its steps by setting fields directly, without a server. With no
 * send-code response it asks for the phone. Setting sendCodeResponse switches it to the code step.
 * Setting sendingCode marks it as loading and disables the code field. Storage is LoginStorage
 * over a test preferences file and the quick-login store.
 */
package app.smsauth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.form.validation.ValidatedInput2
import app.storage.LoginStorage
import app.storage.QuickLoginStorageImpl
import com.welteza.app.bet.R
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.SharedLoginPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Log in or register by SMS: the screen asks for the phone first, then for the code that was sent. */
@RunWith(AndroidJUnit4::class)
class SmsAuthViewStateTest {

    @Test
    fun codeFieldShowsOnceACodeIsSentAndTheButtonWaitsWhileSending() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val preferences = application.getSharedPreferences("sms_auth_test", 0)
        val storage = LoginStorage(preferences, QuickLoginStorageImpl(application))
        // The two inputs, phone and code, have no validators, so validation does not block any
        // step.
        val state = SmsAuthViewState(
            application,
            listOf(ValidatedInput2(R.id.phone_edit_text, emptyList()), ValidatedInput2(R.id.code_edit_text, emptyList())),
            storage,
            SharedLoginPhone(storage),
        )

        // getValue is read again after each field change, so each snapshot reflects the fields set
        // so far.
        val askPhone = state.getValue()
        assertFalse(askPhone.isCodeEditTextVisible)
        assertFalse(askPhone.isRepeatButtonVisible)
        assertEquals(application.getString(R.string.to_login_or_register), askPhone.titleText)

        // Any non-null response, here an SMS send for 79031001010, is enough to show the code
        // field and the repeat button.
        state.sendCodeResponse = SendCodeResponse(SendCodeRequest.Sms(null, "79031001010", SendCodeSource.Continue), "m1")
        val askCode = state.getValue()
        assertTrue(askCode.isCodeEditTextVisible)
        assertTrue(askCode.isRepeatButtonVisible)
        assertEquals(application.getString(R.string.login_code_from_sms_hint), askCode.codeHint)

        // The code field stays visible from the step above, but it is disabled while sendingCode
        // is true.
        state.sendingCode = true
        assertTrue(state.isSendingCode())
        assertTrue(state.getTopModel().isLoading)
        assertFalse(state.getValue().isCodeEditTextEnabled)
    }
}
