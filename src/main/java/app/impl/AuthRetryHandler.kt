/*
 * Handles a failed auth attempt only when it raised NeedRePrepareException. In that case it builds
 * a re-prepare navigation command from the exception's bundle and the attempt, sends it to the
 * navigation sink and returns true. Any other throwable returns false.
 */
package app.impl

import app.contract.AuthRetryPolicy
import app.contract.NavCmdSink
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.exception.NeedRePrepareException
import com.welteza.app.model.navCmd.RePrepareNavCmd
import com.welteza.app.model.toRePrepareFragmentBundle

class AuthRetryHandler(
    private val navCmdPipeline: NavCmdSink,
): AuthRetryPolicy {

    override fun shouldRetry(throwable: Throwable, authAttempt: AuthAttempt): Boolean {
        if (throwable !is NeedRePrepareException) return false

        val bundle = throwable.bundle
        val cmd = RePrepareNavCmd(bundle.toRePrepareFragmentBundle(authAttempt))

        navCmdPipeline.navigate(cmd)

        return true
    }
}
