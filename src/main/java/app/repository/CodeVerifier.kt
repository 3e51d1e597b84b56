package app.repository

import com.welteza.app.model.SendCodeResponse

/**
 * Both methods suspend, so callers must run them inside a coroutine; neither returns a value.
 */
interface CodeVerifier {
    suspend fun confirmCode(code: String, login: String)
    suspend fun applySendCodeResponse(code: String, login: String, sendCodeResponse: SendCodeResponse)
}
