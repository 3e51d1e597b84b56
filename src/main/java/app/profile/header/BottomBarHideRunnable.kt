/*
 * Slides the held bottom app bar down through its behavior when run.
 */
package app.profile.header

class BottomBarHideRunnable(val holder: BottomMenuHolder) : Runnable {

    override fun run() {
        val behavior = holder.bottomAppBar.behavior
        behavior.slideDown(holder.bottomAppBar)
    }
}
