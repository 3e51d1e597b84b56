/*
 * Serializable pairing of the request that was sent with its returned message id.
 */
package com.welteza.app.model

import java.io.Serializable

data class SendCodeResponse(
    val request: SendCodeRequest,
    val messageId: String
) : Serializable
