/*
 * Click handler that asks the activity to toggle GIF emotions for the WIN status, ignoring the
 * clicked view.
 */
package app.fenrinor

import android.view.View
import app.model2.LoadStatus
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class WinEmotionClick(
    private val activity: FenriNorActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.toggleGifEmotion(LoadStatus.WIN)
    }
}
