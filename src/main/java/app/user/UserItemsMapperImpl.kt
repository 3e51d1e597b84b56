package app.user

import app.config.ApiSettings as RemoteSettingsGetter
import adapter.FlexiblePageItem
import app.profile.BalanceProfileTab
import app.profile.BonusClubProfileTab
import com.welteza.app.model.User

class UserItemsMapperImpl(
    val remoteSettingsGetter: RemoteSettingsGetter
) : UserItemsMapper {

    override fun map(user: User): ArrayList<FlexiblePageItem> {
        return arrayListOf<FlexiblePageItem>().apply {
            // The balance tab is always present and always first.
            add(BalanceProfileTab)

            // The bonus club (SBA) tab is added only when the SBA settings don't block this version
            // and the user is not SBA-blocked.
            val isBonusClubAvailable = !user.info.isSbaBlocked && !remoteSettingsGetter
                .localeConfig.additionalInfoSettings.sbaSettings.isBonusBlocked(false)

            if (isBonusClubAvailable) {
                add(BonusClubProfileTab)
            }
        }
    }
}
