/*
 * Serializable verification order state: id, optional reason, status.
 */
package verification3

import java.io.Serializable

data class VerificationOrderState(val id: String, val reason: String?, val status: VerificationStatus) : Serializable
