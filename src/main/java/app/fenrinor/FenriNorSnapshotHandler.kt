/*
 * Turns a rendered bitmap into a share snapshot for the bet-sharing screen. It reads the current
 * emotion, the GIF loaded for that emotion, the placed bet and the latest snapshot buffer from the
 * view model. Express and system bets with more than five events get a listing of those events
 * from FenriNorViewModel.buildShareText, and every other bet gets null. The result replaces
 * FenriNorSnapshotHolder.current, and only after that is the dialog navigation command posted.
 */
package app.fenrinor

import android.graphics.Bitmap
import com.welteza.app.bet.R
import model.Bet
import com.welteza.app.model.navCmd.FenriNorDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity
import app.model2.LoadStatus
import app.model2.GifModel

/**
 * Packs the rendered bitmap together with the current GIF, the share text and the snapshot buffer
 * into FenriNorSnapshotHolder, then asks for the share dialog.
 */
class FenriNorSnapshotHandler(private val activity: FenriNorActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val vm = activity.fenriNorViewModel

        // Uses the same emotion-to-flow mapping as FenriNorViewModel; this is null when no GIF has
        // been chosen.
        val gif: GifModel? = when(vm.gifEmotionState.value ){
            LoadStatus.WIN ->  vm.firstGifPagination.value
            LoadStatus.FAIL ->  vm.secondGifPagination.value
            LoadStatus.WAIT ->  vm.thirdGifPagination.value
        }
        val placedBet = vm.placedBet

        // Only long bets get their events attached as text
        val textToShare: String? = when (placedBet) {
            is Bet.OrdinaryBet -> null
            is Bet.Express2 -> {
                // The limit is strict: five events give no text, while six give a header plus six
                // entries.
                if (placedBet.events.size > 5) {

                    // EmptyTextWrapper as separator joins the parts with nothing between them, so
                    // for eight events the header is the express string, " (", the prefix string
                    // and " 8):" followed by a newline.
                    val hrefPart = MultiTextWrapper(
                        separator = EmptyTextWrapper,
                        textWrappers = listOf(
                            R.string.express.toTextWrapper(),
                            " (".toTextWrapper(),
                            R.string.history_express_event_name_prefix.toTextWrapper(),
                            " ${placedBet.events.size}):\n".toTextWrapper()
                        )
                    )
                    FenriNorViewModel.buildShareText(hrefPart, placedBet.events)
                } else {
                    null
                }
            }
            is Bet.SystemBet -> {
                if (placedBet.events.size > 5) {
                    // For winningCount 3 and totalCount 7, the header is the system string, " (3
                    // ", the event-name part and " 7):" followed by a newline.
                    val hrefPart = MultiTextWrapper(
                        separator = EmptyTextWrapper,
                        textWrappers = listOf(
                            R.string.system.toTextWrapper(),
                            " (${placedBet.winningCount} ".toTextWrapper(),
                            R.string.history_system_event_name_part.toTextWrapper(),
                            " ${placedBet.totalCount}):\n".toTextWrapper()
                        )
                    )
                    FenriNorViewModel.buildShareText(hrefPart, placedBet.events)
                } else {
                    null
                }
            }
        }

        // This reads the buffer directly rather than through the 250 ms debounce in
        // gifEmotionLiveData, so it holds whatever buffer was last set.
        val lastGifEmotionSnapshot = vm.snapshotBuffer.value
        // Any earlier snapshot is replaced, and the holder is written before the dialog command is
        // posted.
        FenriNorSnapshotHolder.current =
            FenriNorSnapshotHolder.Snapshot(
                bitmap,
                gif,
                textToShare,
                lastGifEmotionSnapshot
            )

        vm.postNavCommand(FenriNorDialogNavCmd)
    }
}
