/*
 * Java-serializable pair of a phone number and an SMS code.
 */
package com.welteza.app.model

import java.io.Serializable

data class RecoveryStep4Bundle(val phone: String, val smsCode: String) : Serializable
