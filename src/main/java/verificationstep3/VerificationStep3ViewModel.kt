/*
 * Publishes one shared mutable state object through LiveData, so observers read its current fields
 * each time it is posted. On clearing, the order with the current pages is written back to
 * storage.
 */
package verificationstep3

import androidx.lifecycle.MutableLiveData
import app.livechat2.VerificationStorage
import app.repository.VerificationOrderService
import app.uicore.BaseViewModel
import app.ui.dialogs.ErrorMessageHandler

class VerificationStep3ViewModel(
    val errorMessageHandler: ErrorMessageHandler,
    val repository: VerificationOrderService,
    val verificationStorage: VerificationStorage
) : BaseViewModel() {

    val state = VerificationStep3ViewStateImpl(verificationStorage)
    private val mutableStateLiveData = MutableLiveData<VerificationStep3ViewState>()
    val stateLiveData = mutableStateLiveData

    init {
        postState()
    }

    override fun onCleared() {
        super.onCleared()
        val order = state.buildOrder()
        verificationStorage.setVerificationOrder(order)
    }

    fun postState(){
        // postValue can be called from any thread and delivers the value on the main thread.
        mutableStateLiveData.postValue(state)
    }
}
