/*
 * Shared click action that ignores the clicked view and does nothing.
 */
package bonuschest.ui

import android.view.View

val NoOpClickListener: (View) -> Unit = {}
