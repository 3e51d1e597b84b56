/*
 * ViewModel that closes the Koin scope stored in it when cleared, skipping a scope already closed,
 * then drops the reference so it is never closed twice.
 */
package activitystate

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope

class ScopeClearingViewModel : ViewModel() {

    var scope: Scope? = null

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun onCleared() {
        super.onCleared()
        scope?.let {
            if (!it.closed) {
                it.getKoin().logger.info("Closing scope $scope")
                it.close()
            }
        }
        scope = null
    }
}
