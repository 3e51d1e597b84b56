/*
 * Read-only registration flags paired with an age value, one visible and one optional flag per
 * field. It is neither serializable nor a data class.
 */
package com.welteza.app.model

class RegistrationConfig(
    val age: Int,
    val isEmailVisible: Boolean,
    val isEmailOptional: Boolean,
    val isCurrencyVisible: Boolean,
    val isCurrencyOptional: Boolean,
    val isDateOfBirthVisible: Boolean,
    val isDateOfBirthOptional: Boolean
)
