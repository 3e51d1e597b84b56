package app.verification3

/** The user's identification data from the CPS user-info request (built by api2.RuUserInfoPartSuspend). */
data class RuUserInfo(
    val phone: String,
    val stateLock: LockState,
    val stateBinding: IdentLevel,
    val paternal: String,
    val stateIdent: IdentOrderState,
    val birthDate: Long,
    val statePhoneApprove: ApprovePhoneState,
    val createdAt: Long,
)
