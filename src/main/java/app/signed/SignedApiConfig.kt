package app.signed

import app.api2.SessionProvider
import app.httpdata.TelroRaApi
import java.io.Serializable

/** The signed videos API: the client that SignedApiProvider builds. */
interface SignedApiConfig : TelroRaApi {

    /** Where the signed requests take the user's session, the provider id and the videos' base URL from. */
    interface SignedApiProviderFactory : SessionProvider

    /** The videos server and the API sign (secret and platform) its requests are signed with. */
    data class SignedApiParams(val url: String, val secret: String, val platform: String) : Serializable
}
