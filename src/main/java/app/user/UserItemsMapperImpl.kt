package app.user

import app.config.ApiSettings as RemoteSettingsGetter
import app.profile.BalanceProfileTab
import app.profile.BonusClubProfileTab
import com.welteza.app.model.User

class UserItemsMapperImpl(
    val remoteSettingsGetter: RemoteSettingsGetter
) : UserItemsMapper {

    override fun map(user: User): ArrayList<Any> {
        return arrayListOf<Any>().apply {
            // The balance tab is always present and always first.
            add(BalanceProfileTab)

            // The bonus club tab is added only when the live game rule accepts the user's level.
            val isBonusClubAvailable = remoteSettingsGetter
                .localeSettings.gameSettings.liveGameRule.checkLiveGame(user.info.liveGameLevelOfUser)

            if (isBonusClubAvailable) {
                add(BonusClubProfileTab)
            }
        }
    }
}
