/*
 * Maps a verification record's status to the navigation command for the screen to open next. It is
 * Serializable so it can be passed between screens.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.VerificationCompletedNavCmd
import com.welteza.app.model.navCmd.VerificationProblemsNavCmd
import com.welteza.app.model.navCmd.VerificationProcessingNavCmd
import com.welteza.app.model.navCmd.VerificationStep1NavCmd

import verification3.VerificationStatus

import java.io.Serializable

data class VerificationProcess(
    val id: String?,
    val login: String,
    val reason: String?,
    val status: VerificationStatus,
    val contactType: ContactType?,
    val contactValue: String?,
    val problemsViewed: Boolean
) : Serializable {
    companion object

    /**
     * The when is an expression, so it must cover every VerificationStatus value. Only the flag
     * path can return null; the default flag 0 never does.
     */
    fun createNavCmd(flag: Int = 0): NavCmd? {
        return when (status) {
            VerificationStatus.FAILED, VerificationStatus.PROBLEMS -> {
                // If the problems have not been viewed, the problems screen opens with the reason,
                // which may be null. Once they have been viewed, the flow restarts at step 1.
                if (problemsViewed) {
                    // With flag 2345 no step 1 command is returned once the problems were viewed
                    if (flag == 2345) return null
                    VerificationStep1NavCmd()
                }
                else VerificationProblemsNavCmd(reason)
            }
            // The storeValue of contactType is passed as a string. It is null when no contact type
            // is set.
            VerificationStatus.PENDING, VerificationStatus.PROCESSING -> VerificationProcessingNavCmd(contactType?.storeValue?.toString(), contactValue)
            VerificationStatus.APPROVED -> VerificationCompletedNavCmd()
        }
    }
}
