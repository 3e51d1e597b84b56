package activitystate

import androidx.lifecycle.ViewModel
import scopes.Scope

class ScopeClearingViewModel : ViewModel() {

    var scope: Scope? = null

    override fun onCleared() {
        super.onCleared()
        scope?.let {
            // Already closed scopes are skipped, and the reference is dropped either way.
            if (!it.closed) {
                it.koin.logger.log("Closing scope $scope")
                it.close()
            }
        }
        scope = null
    }
}
