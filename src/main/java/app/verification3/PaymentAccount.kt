/*
 * Pairs an account code with its name and supports Java serialization.
 */
package app.verification3

import java.io.Serializable

data class PaymentAccount(
    val code: String,
    val name: String
): Serializable
