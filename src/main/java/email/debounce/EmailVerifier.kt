package email.debounce

import app.httpdata.TelroRaApi
import java.io.Serializable

interface EmailVerifier : TelroRaApi {

  /**
   * Returns Any?, so callers must check or cast the result themselves.
   */
  fun verify(email: String, callback: EmailVerifyCallback): Any?

  data class Config(
    val url: String = "https://api.debounce.io/",
    val apiKey: String = "<DEBOUNCE_API_KEY>"
  ) : Serializable
}
