package app.verification3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name survives renaming or moving this class; only bindResult may be null.
 */
@Serializable
@SerialName("com.work.ruapicpsv.model.IdentInfo")
data class IdentInfo(
    val lockState: LockState,
    val identLevel: IdentLevel,
    val orderState: IdentOrderState,
    val bindResult: BindResult?,
    val approvePhoneState: ApprovePhoneState,
) : java.io.Serializable {
    /** Fast ident gives the simple level, so the profile offers it while the user has no level yet. */
    val fastIdentInfo: FastIdentInfo get() = FastIdentInfo(!identLevel.isSet)

    class FastIdentInfo(val isAvailable: Boolean)
}
