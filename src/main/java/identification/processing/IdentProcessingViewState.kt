package identification.processing

/**
 * The step 2 flag is set only for IXBERIX_FULL and never changes afterwards.
 */
data class IdentProcessingViewState(
    val isIxberixStep2ContentVisible: Boolean,
)
