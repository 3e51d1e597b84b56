package email.debounce

import app.httpdata.TelroRaApi
import java.io.Serializable
import validation.ValidationResult

interface EmailVerifier : TelroRaApi {

  /**
   * The address is valid, or the reason it is not.
   */
  suspend fun verify(email: String): ValidationResult

  data class Config(
    val url: String = "https://api.debounce.io/",
    val apiKey: String = "<DEBOUNCE_API_KEY>"
  ) : Serializable
}
