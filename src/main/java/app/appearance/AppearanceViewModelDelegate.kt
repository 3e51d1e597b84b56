/*
 * Publishes the label shown for the design flag as LiveData. The flag flow from the design storage
 * is wrapped in ToTextWrapperFlow, whose collector turns each boolean into a string resource
 * wrapper and passes it on. The result is observed in the view model's coroutine context and stops
 * collecting once no observer is active.
 */
package app.appearance

import androidx.lifecycle.asLiveData
import com.welteza.app.bet.R
import com.welteza.app.model.BetKoinHelper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppearanceViewModelDelegate(val viewModel: AppearanceViewModel) {

    private val designStorage = BetKoinHelper.designStorage
    val designState = designStorage.shownFlow()
        .let { ToTextWrapperFlow(it) }
        .asLiveData(context = viewModel.coroutineContext, timeoutInMs = 0L)

    // Maps the design flag to the label text shown for it
    class ToTextWrapperFlow(private val flow: Flow<Boolean>) : Flow<TextWrapper> {

        // Cold, like any Flow: each call starts a new collection of the source and returns when
        // the source completes.
        override suspend fun collect(collector: FlowCollector<TextWrapper>) {
            flow.collect(ToTextWrapperCollector(collector))
        }

        class ToTextWrapperCollector(private val collector: FlowCollector<TextWrapper>) :
            FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                // true maps to R.string.old_ and false to R.string.new_.
                collector.emit(
                    if (value) {
                        R.string.old_.toTextWrapper()
                    } else {
                        R.string.new_.toTextWrapper()
                    }
                )
            }
        }
    }
}
