/*
 * Supplies a new DepositPaymentsNavCmd on every call, as a function object.
 */
package app.repository.impl

import com.welteza.app.model.navCmd.DepositPaymentsNavCmd

object DepositPaymentsNavCmdProvider : () -> DepositPaymentsNavCmd {
    override fun invoke(): DepositPaymentsNavCmd {
        return DepositPaymentsNavCmd()
    }
}
