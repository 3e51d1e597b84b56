/*
 * Serializable carrier of a code, its message id and the phone model.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegNewStep3Bundle(
    val code: String,
    val messageId: String,
    val phoneModel: PhoneModel,
) : Serializable
