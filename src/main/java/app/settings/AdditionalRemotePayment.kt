/*
 * Wraps a single integer field, zero by default, in a java.io.Serializable value.
 */
package app.settings

import java.io.Serializable

data class AdditionalRemotePayment(val field: Int = 0) : Serializable
