/*
 * Flattens TechInfo into adapter rows: an emphasized header for each category, that category's
 * mapped items, and a divider. A fixed block of action rows is appended at the end. Each item type
 * maps to its own row class. Special items are matched by string id, and any that cannot be shown
 * are dropped. For example, two categories with three and one mappable items give 5 + 3 rows, plus
 * 11 action rows, for 19 in total.
 */
package techinfo

import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoItem
import com.welteza.app.model.navCmd.ObroNoNavCmd
import com.welteza.app.model.navCmd.DeleteEventsLogNavCmd
import com.welteza.app.model.navCmd.DeleteGlobalLogNavCmd
import com.welteza.app.model.navCmd.EnterBetRadarIdDialogNavCmd
import com.welteza.app.model.navCmd.LinksNavCmd
import com.welteza.app.model.navCmd.LiveVideosWithPasswordNavCmd
import com.welteza.app.model.navCmd.ScreensWithPasswordNavCmd
import com.welteza.app.model.navCmd.ShareConfigWithPasswordNavCmd
import com.welteza.app.model.navCmd.ShareEventsLogNavCmd
import com.welteza.app.model.navCmd.ShareGlobalLogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.settings.items.ChangeableSettingItem
import ui.secret.SecretABGroupItem
import ui.secret.SecretCellItem
import ui.secret.SecretCellNavigatableItem
import ui.secret.SecretDividerItem
import ui.secret.SecretHeaderItem

class TechInfoMapperImpl : TechInfoMapper {

    override fun toViewItems(techInfo: TechInfo): ArrayList<FlexibleItem> {
        val result = arrayListOf<FlexibleItem>()
        // An empty category list still yields the action block alone.
        techInfo.categories.forEach { category ->
            result.add(SecretHeaderItem(labelTW = category.name, isEmphasized = true))

            // mapNotNull silently drops Special items with an unknown id or an unusable payload.
            val categoryItems = category.techInfoItems.mapNotNull { techInfoItem ->
                when (techInfoItem) {
                    is TechInfoItem.Changeable -> ChangeableSettingItem(
                        navCmd = techInfoItem.navCmd,
                        nameTW = techInfoItem.name,
                        isChecked = techInfoItem.isChecked,
                        descriptionTW = techInfoItem.value
                    )
                    is TechInfoItem.Informative -> SecretCellItem(
                        labelTW = techInfoItem.name,
                        valueTW = techInfoItem.value
                    )
                    is TechInfoItem.Special -> when (techInfoItem.specialId) {
                        AB_GROUP_SPECIAL_ID -> {
                            // The value is expected to be a numeric string; toInt() throws
                            // NumberFormatException otherwise.
                            val abGroup = techInfoItem.value.unwrap().toInt()
                            SecretABGroupItem(abGroup = abGroup)
                        }
                        REMOTE_SETTINGS_SPECIAL_ID -> {
                            // A safe cast, so a missing or differently typed payload gives null
                            // and the row is omitted.
                            val remoteSettings = techInfoItem.payload as? RemoteConfigSource
                            remoteSettings?.let { configSource ->
                                SecretCellItem(
                                    labelTW = "Remote config status".toTextWrapper(),
                                    valueTW = configSource.uiName.toTextWrapper()
                                )
                            }
                        }
                        else -> null
                    }
                }
            }
            result.addAll(categoryItems)

            // A divider is added after every category, including the last one.
            result.add(SecretDividerItem)
        }

        // Ten navigable actions under a non-emphasized header, always in this order and
        // independent of techInfo.
        val actionItems = arrayListOf<FlexibleItem>()
        actionItems.add(SecretHeaderItem(labelTW = R.string.tech_info_actions.toTextWrapper(), isEmphasized = false))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = ScreensWithPasswordNavCmd,
            labelTW = R.string.tech_info_go_to_screens.toTextWrapper()
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = LinksNavCmd(),
            labelTW = R.string.tech_info_go_to_links.toTextWrapper()
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = LiveVideosWithPasswordNavCmd,
            labelTW = R.string.tech_info_go_to_live_videos.toTextWrapper()
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = ObroNoNavCmd(),
            labelTW = R.string.tech_info_go_to_platform_and_secret.toTextWrapper()
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = EnterBetRadarIdDialogNavCmd,
            labelTW = "Go to \"Timeline\"".toTextWrapper()
        ))
        // The share and delete rows set an explicit icon and a rotation of 0.
        actionItems.add(SecretCellNavigatableItem(
            navCmd = ShareConfigWithPasswordNavCmd,
            labelTW = "Share config (full json)".toTextWrapper(),
            iconResId = R.drawable.ic_share,
            rotation = 0f
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = ShareEventsLogNavCmd,
            labelTW = R.string.tech_info_share_events_log.toTextWrapper(),
            iconResId = R.drawable.ic_share,
            rotation = 0f
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = DeleteEventsLogNavCmd,
            labelTW = R.string.tech_info_delete_events_log.toTextWrapper(),
            iconResId = R.drawable.ic_trash_can,
            rotation = 0f
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = ShareGlobalLogNavCmd(0L),
            labelTW = R.string.tech_info_share_global_log.toTextWrapper(),
            iconResId = R.drawable.ic_share,
            rotation = 0f
        ))
        actionItems.add(SecretCellNavigatableItem(
            navCmd = DeleteGlobalLogNavCmd,
            labelTW = R.string.tech_info_delete_global_log.toTextWrapper(),
            iconResId = R.drawable.ic_trash_can,
            rotation = 0f
        ))

        result.addAll(actionItems)

        return result
    }

    private companion object {
        /**
         * Compared against TechInfoItem.Special.specialId; ids must match these strings exactly.
         */
        const val AB_GROUP_SPECIAL_ID = "ab_group_special_id"
        const val REMOTE_SETTINGS_SPECIAL_ID = "remote_settings_special_id"
    }

}
