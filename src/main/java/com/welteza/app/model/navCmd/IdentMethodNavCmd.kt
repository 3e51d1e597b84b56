/*
 * Routes identification to the command for one chosen IdentMethod and runs that command with the
 * caller's activity. It returns whatever that command returns, or false when there is no activity.
 * The fragment path just uses the fragment's host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.verification3.IdentMethod

class IdentMethodNavCmd(private val identMethod: IdentMethod) : AbstractNavCmd() {
    override val zone: Zone
        get() = Zone.AUTH

    override val uniqueLabel: String
        get() = "Pass ident v2 by concrete method"

    override fun description(): String = identMethod.toString()

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        activity ?: return false
        // The when is used as an expression with no else branch, so the code only compiles if each
        // IdentMethod value has its own command here.
        return when (identMethod) {
            IdentMethod.FAST -> ResolveFastIdenNavCmd
            IdentMethod.PERSONALLITY_FULL -> PersonallyFullIdentNavCmd
            IdentMethod.IXBERIX_FULL -> ResolveIxberixFullIdentNavCmd
            IdentMethod.IXBERIX_SIMPLE -> IxberixSimpleIdentNavCmd
            IdentMethod.PASSPORT_SIMPLE -> ResolveDalriDexIdentNavCmd
            IdentMethod.TINKOFF_FULL -> TinkoffFullIdentNavCmd
        }.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any =
        executeWithActivity(fragment?.activity, args)
}
