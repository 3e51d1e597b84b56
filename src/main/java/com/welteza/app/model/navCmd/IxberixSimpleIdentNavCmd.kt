package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.verification3.IdentMethod

object IxberixSimpleIdentNavCmd: NavCmd {
    override val zone = NavCmd.Zone.AUTH
    override val uniqueLabel = "Identification Web. Ixberix limited"

    /**
     * Each call delegates to a new IdentWebNavCmd with IXBERIX_SIMPLE and returns its result
     * unchanged.
     */
    override fun execute(fragment: Fragment?, args: Map<String, Any?>): Any {
        return IdentWebNavCmd(IdentMethod.IXBERIX_SIMPLE).execute(fragment, args)
    }

    override fun execute(activity: Activity?, args: Map<String, Any?>): Any {
        return IdentWebNavCmd(IdentMethod.IXBERIX_SIMPLE).execute(activity, args)
    }
}
