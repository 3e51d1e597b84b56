/*
 * Starts sending the registration code, with a solved captcha, in a coroutine.
 */
package app.regstep1

import com.welteza.app.model.Captcha
import kotlinx.coroutines.launch

internal fun RegNewStep1ViewModel.wannaRegister(captcha: Captcha) {
    launch { sendCode(captcha) }
}
