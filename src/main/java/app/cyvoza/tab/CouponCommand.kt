/*
 * Commands a coupon tab can emit: nothing, or run a match navigation command.
 */
package app.cyvoza.tab

import com.welteza.app.model.navCmd.MatchNavCmd

sealed class CouponCommand {
    object NoAction : CouponCommand()
    internal data class ExecuteNavCmd(val navCmd: MatchNavCmd) : CouponCommand()
}
