/*
 * Serializable pair of a phone string and a credential string.
 */
package com.welteza.app.model

import java.io.Serializable

data class LoginMethodModel(val phone: String, val credential: String) : Serializable
