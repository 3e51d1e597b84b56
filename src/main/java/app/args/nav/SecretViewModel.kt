/*
 * Exposes the session's tech info as a LiveData list of view items, mapped again on each emission
 * of the session state. Construction calls endSession on the repository.
 */
package app.args.nav

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.livechat2.CounterStorage
import app.repository.LiveChatSession
import app.uicore.BaseViewModel
import com.welteza.app.model.TechInfo
import kotlinx.coroutines.flow.map
import techinfo.TechInfoMapper

class SecretViewModel(
    val abTestStorage: CounterStorage,
    val techInfoRepository: LiveChatSession,
    val secretContentMapper: TechInfoMapper,
) : BaseViewModel() {

    val state: LiveData<List<FlexibleItem>> = techInfoRepository.getSessionState()
        .map<TechInfo, List<FlexibleItem>> { secretContentMapper.toViewItems(it) }
        .asLiveData(timeoutInMs = 0L)

    init {
        techInfoRepository.endSession()
    }
}
