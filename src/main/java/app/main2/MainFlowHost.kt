/*
 * Gives access to a host activity, its optional bottom menu holder and a finish callback.
 */
package app.main2

import android.app.Activity
import app.profile.header.BottomMenuHolder

interface MainFlowHost {

    val activity: Activity

    val navigator: BottomMenuHolder?

    fun onFinish()
}
