/*
 * Describes why an identification failed: free-text reason, source and duplicate customer may each
 * be null, while the rejection reason and detail are always present.
 */
package app.verification3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name is what serialization records for this type, so moving or renaming the
 * Kotlin class leaves existing serialized data readable.
 */
@Serializable
@SerialName("com.work.ruapicpsv.model.IdentificationError")
data class IdentificationError(
    val reason: String?,
    val source: String?,
    val duplicateCustomer: String?,
    val orderRejectionReason: OrderRejectionReason,
    val orderRejectionDetail: OrderRejectionDetail,
) : java.io.Serializable
