package app.match.toolbar

import android.view.View
import com.welteza.app.model.getBaseMatch
import com.welteza.app.ui.matchFlow.MatchFragment

class MatchLongClickVideoLinkListener(private val fragment: MatchFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        with(fragment.viewModel) {
            // The dialog appears only when a match, its base match and a video provider all exist;
            // the UI refresh below runs in every case.
            val match = matchRepository.currentMatchMetaData.value.match
            if (match != null) {
                val baseMatch = match.getBaseMatch()
                if (baseMatch != null) {
                    val videoProvider = idsRepository.matchStates[baseMatch.id]?.provider
                    if (videoProvider != null) {
                        showCopyDialog(videoProvider.toString())
                    }
                }
            }
        }

        fragment.updateUi()

        return true
    }
}
