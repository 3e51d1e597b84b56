/*
 * Turns the repository's Flow of Resource<Drive> into a Flow of JalbeLiaViewState by wrapping the
 * downstream collector. Each upstream value is mapped and emitted at once, one output per input,
 * and nothing runs until collection starts. A successful drive shows its selected drawing as a
 * video page once its start time has passed, or as a countdown page before that. Loading and error
 * both emit the shared LOADING state.
 */
package app.args.drive

import com.welteza.app.model.Drive
import com.welteza.app.model.JalbeLiaTab
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import app.tabs.StartTimeTab
import app.tabs.WebPageTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriveViewStateFlow(
    private val flow: Flow<Resource<Drive>>,
    private val viewModel: DriveViewModel,
) : Flow<JalbeLiaViewState> {

    override suspend fun collect(collector: FlowCollector<JalbeLiaViewState>) {
        flow.collect(DriveViewStateFlowCollector(collector, viewModel))
    }

    class DriveViewStateFlowCollector(
        private val collector: FlowCollector<JalbeLiaViewState>,
        private val viewModel: DriveViewModel,
    ) : FlowCollector<Resource<Drive>> {

        override suspend fun emit(value: Resource<Drive>) {
            collector.emit(
                when (value.status) {
                    Status.SUCCESS -> {
                        val drive = value.requireData()
                        val drawingWithWinners = drive.winnersTable.selectedDrawingWithWinners

                        // These are seconds since the epoch, so translationStartDate is compared
                        // in seconds. A start 120 s ahead gives diff 120 and the timer, while 0 or
                        // less gives the video. The choice is made only when a value arrives.
                        val now = System.currentTimeMillis() / 1000
                        val diff = drawingWithWinners.translationStartDate - now

                        val (tab, page) = if (diff <= 0) {
                            JalbeLiaTab.VIDEO to WebPageTab(
                                drawingWithWinners.drawing.numberInYear,
                                drawingWithWinners.translationUrl
                            )
                        } else {
                            JalbeLiaTab.TIMER to StartTimeTab(
                                drawingWithWinners.drawing.numberInYear,
                                drawingWithWinners.translationStartDate
                            )
                        }
                        JalbeLiaViewState(
                            pageItem = page,
                            headerTab = tab,
                            drawingNumber = drive.winnersTable.selectedDrawingWithWinners.drawing.number,
                            isSubtitleVisible = true,
                            isDrawingSelectionClickable = true,
                        )
                    }

                    // An error is shown exactly like loading.
                    Status.LOADING,
                    Status.ERROR -> JalbeLiaViewState.LOADING
                }
            )
        }
    }
}
