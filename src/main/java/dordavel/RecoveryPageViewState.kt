/*
 * Immutable snapshot of the recovery screen, compared by value so that equal states can be told
 * apart from changed ones.
 */
package dordavel

import app.popup.LoadingButtonModel

class RecoveryPageViewState(
    val continueButtonModel: LoadingButtonModel,
    val isLoading: Boolean
) {

    /**
     * Two states are equal only when both the loading flag and the button model match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RecoveryPageViewState -> false
            isLoading != other.isLoading -> false
            continueButtonModel != other.continueButtonModel -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals: loading true gives 31 plus the button hash, and
        // loading false gives the button hash alone.
        return (if (isLoading) 1 else 0) * 31 + continueButtonModel.hashCode()
    }

    override fun toString(): String {
        return "RecoveryPageViewStateModel(" +
                "isLoading=$isLoading, " +
                "continueButtonModel=$continueButtonModel" +
                ")"
    }
}
