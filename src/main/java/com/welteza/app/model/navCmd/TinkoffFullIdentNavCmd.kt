/*
 * A singleton command that runs identification with IdentMethod.TINKOFF_FULL by handing both
 * execute overloads to a new IdentWebNavCmd and returning its result unchanged.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.verification3.IdentMethod

object TinkoffFullIdentNavCmd : NavCmd {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification Web. Tinkoff Full"

    /**
     * A fresh IdentWebNavCmd is built on every call; nothing is kept between calls.
     */
    override fun execute(fragment: Fragment?, args: Map<String, Any?>): Any = IdentWebNavCmd(IdentMethod.TINKOFF_FULL)
        .execute(fragment, args)

    override fun execute(activity: Activity?, args: Map<String, Any?>): Any = IdentWebNavCmd(IdentMethod.TINKOFF_FULL)
        .execute(activity, args)
}
