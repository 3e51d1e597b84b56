/*
 * Builds the settings list as LiveData by combining five flows: user, notification-check state,
 * push toggle, proxy settings and remote config source. Each time any of them emits,
 * SettingsItemsBuilder2 rebuilds the whole list in a fixed order. The order is profile header,
 * main items, settings items, about items, then unauthorized items. Billing config is read
 * directly from SettingsStore during each rebuild, not observed.
 */
package settings

import adapter.FlexibleItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.config.SettingsStore
import kotlinx.coroutines.flow.combine
import app.repository.IdentificationRepository
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.settings2.SettingsItemsBuilder2
import app.storage.ProxySettingsStorage
import app.livechat2.ToggleFlowStorage
import app.uicore.BaseViewModel

class SettingsViewModel(
    proxySettings: ProxySettingsStorage,
    userRepository: UserRepositoryImpl,
    remoteSettingsGetter: SettingsStore,
    settingsContentMapper: SettingsItemsBuilder2,
    remoteConfigRepository: RemoteConfigRepositoryImpl,
    notificationsStorage: ToggleFlowStorage,
    identificationRepository: IdentificationRepositoryImpl
) : BaseViewModel() {

    /**
     * Exposed so the fragment can reset it on resume.
     */
    val notificationsStorage: ToggleFlowStorage = notificationsStorage

    /**
     * Exposed through the repository interface, not the implementation type.
     */
    val identificationRepository: IdentificationRepository = identificationRepository

    // The config source flow only triggers a rebuild; its value is not used.
    val viewItems: LiveData<ArrayList<FlexibleItem>> = combine(
        userRepository.userFlow,
        identificationRepository.checkNotificationStateReadOnly,
        notificationsStorage.getFlow(),
        proxySettings.proxyFlow,
        remoteConfigRepository.getSourceFlow()
    ) { user, checkNotificationState, pushChecked, proxy, _ ->
        arrayListOf<FlexibleItem>().apply {
            add(settingsContentMapper.getProfileHeader(user))

            addAll(settingsContentMapper.buildItems(user, proxy, checkNotificationState, pushChecked))

            addAll(settingsContentMapper.buildSettingsItems(user))

            // Not a flow, so a billing change shows up only on the next rebuild triggered by one
            // of the combined flows.
            val billingConfig = remoteSettingsGetter.billingConfig
            // If billing is disabled, the result is false without evaluating conditions. If
            // enabled is true, conditions.check() decides, so a check() of true gives true.
            val showOleText = if (!billingConfig.enabled) {
                false
            } else {
                billingConfig.conditions.check()
            }
            addAll(settingsContentMapper.buildAboutItems(showOleText))

            addAll(settingsContentMapper.buildUnauthorizedItems(user))
        }
    }.asLiveData(timeoutInMs = 0L)

}
