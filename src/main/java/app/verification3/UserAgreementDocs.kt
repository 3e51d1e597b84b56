package app.verification3

import java.io.Serializable

/** The offer and the user agreement that registration shows and whose versions it sends. */
data class UserAgreementDocs(
    val offerDocInfo: Document,
    val agreementDocInfo: Document,
) : Serializable
