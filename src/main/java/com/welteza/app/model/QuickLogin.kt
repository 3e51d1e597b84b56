/*
 * Serializable quick-login record, for both kotlinx serialization and Java serialization.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class QuickLogin(
    val code: String,
    val deviceToken: String,
    val biometricEnabled: Boolean
) : java.io.Serializable
