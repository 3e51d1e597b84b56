/*
 * Groups the bottom menu buttons with the app bar that the slide runnables move.
 */
package app.profile.header

import com.google.android.material.bottomappbar.BottomAppBar

class BottomMenuHolder(
    val buttons: List<BottomMenuButton>,
    val bottomAppBar: BottomAppBar
)
