/*
 * Closed set of popup states that the view model's exhaustive when maps one-to-one to view states.
 */
package lansavo.component

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import failure.FailFastBetCause

sealed class LansaVoType {
    object Idle : LansaVoType()
    /**
     * progress goes straight to the progress bar, and amount is a raw string that is formatted
     * only for display.
     */
    data class PreLansaVo(val amount: String, val progress: Int) : LansaVoType()
    data class Process(val amount: String) : LansaVoType()
    data class Success(val amount: String) : LansaVoType()
    data class Error(
        val navCmd: NavCmd,
        val errorText: TextWrapper?,
        val causeFailLansaVo: FailFastBetCause
    ) : LansaVoType()
}
