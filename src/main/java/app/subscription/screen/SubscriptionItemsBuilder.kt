/*
 * Turns subscription data into a flat list of screen items. An optional push-enable prompt comes
 * first, followed by an error item, a loading item, or the channel groups, depending on the
 * resource status. On success, subscriptions are grouped by channel and the channels are sorted
 * with ChannelOrderComparator. Each group's subscriptions are sorted with TopicOrderComparator.
 * Groups are separated by dividers and get a header above their rows.
 */
package app.subscription.screen

import app.ui.dialogs.ErrorMessageHandler
import app.settings.items.ChangeableSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem
import app.settings.items.LoadMiniItem
import app.ui.items.EnablePushItem
import app.ui.items.ListHeaderWithButtonItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.ButtonModel
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.SubscriptionData
import com.welteza.app.model.nameResId
import com.welteza.app.model.navCmd.EmailNewNavCmd
import com.welteza.app.model.navCmd.EmailSettingsNavCmd
import com.welteza.app.model.setting.SSubscriptionStateCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import subscription.SubscriptionChannel

class SubscriptionItemsBuilder(
    private val errorMessageHandler: ErrorMessageHandler,
) : SubscriptionItemsMapper {

    override fun buildItems(subscriptionData: SubscriptionData): ArrayList<Any> {
        val subscriptionsResource = subscriptionData.resource
        val prefixList = arrayListOf<Any>()
        // The push prompt prefix is shared by all three statuses, so it is built once before the
        // status branch.
        if (!subscriptionData.areNotificationsEnabled) {
            prefixList.add(EnablePushItem)
        }

        return when (subscriptionsResource.status) {
            Status.ERROR -> arrayListOf<Any>().apply {
                addAll(prefixList)
                // The error item follows the prefix, so the push prompt stays visible even when
                // loading failed.
                add(toErrorState(4000, subscriptionsResource.error, true, errorMessageHandler))
            }

            Status.LOADING -> arrayListOf<Any>().apply {
                addAll(prefixList)
                add(LoadMiniItem)
            }

            Status.SUCCESS -> makeList(prefixList, subscriptionData)
        }
    }

    private fun makeList(prefixList: List<Any>, subscriptionData: SubscriptionData): ArrayList<Any> {
        val list = arrayListOf<Any>()
        // requireData is reached only on SUCCESS, the only status that is routed here.
        val subscriptions = subscriptionData.resource.requireData()
        list.addAll(prefixList)

        // groupBy keeps the input order inside each group, and only channels that own at least one
        // subscription become keys.
        val subscriptionsByChannel = subscriptions.groupBy { localSubscription ->
            localSubscription.serverSubscription.channel
        }

        subscriptionsByChannel
            .keys
            .sortedWith(ChannelOrderComparator())
            .forEachIndexed { index, channel ->
                if (index != 0) list.add(ListDividerItem(true, true, true, true))

                // Only the email channel's header carries a button, chosen by email status: add an
                // address when none is set, confirm it when it is not approved, and no button once
                // it is approved.
                val header: Any = if (channel == SubscriptionChannel.EMAIL) {
                    val emailStatus = subscriptionData.emailStatus

                    val channelNameResId = channel.nameResId

                    when (emailStatus) {
                        EmailStatus.NOT_SPECIFIED -> {
                            ListHeaderWithButtonItem(
                                channelNameResId,
                                ButtonModel(R.string.add_email.toTextWrapper(), EmailNewNavCmd()),
                            )
                        }

                        EmailStatus.NOT_APPROVED -> {
                            ListHeaderWithButtonItem(
                                channelNameResId,
                                ButtonModel(R.string.confirm_email.toTextWrapper(), EmailSettingsNavCmd()),
                            )
                        }

                        EmailStatus.APPROVED -> {
                            ListHeaderWithButtonItem(channelNameResId, null)
                        }
                    }
                } else {
                    ListHeaderItem(channel.nameResId.toTextWrapper())
                }
                // Rows within a channel are ordered by topic, and a missing key yields an empty
                // list instead of null.
                val subscriptionsByChannelSorted = subscriptionsByChannel[channel]?.sortedWith(TopicOrderComparator()).orEmpty()
                // The header is added only when its group has rows, so a header is never left
                // without items.
                if (subscriptionsByChannelSorted.isNotEmpty()) list.add(header)
                // Each row's command is built with the inverse of the current active flag, while
                // the item itself shows the current active and enabled flags.
                subscriptionsByChannelSorted.forEach { subscription ->
                    list.add(
                        ChangeableSettingItem(
                            SSubscriptionStateCmd(
                                Screen.SUBSCRIPTION_SETTINGS,
                                !subscription.isActive,
                                subscription,
                            ),
                            subscription.serverSubscription.topic.nameResId.toTextWrapper(),
                            subscription.isActive,
                            subscription.isEnabled,
                        ),
                    )
                }
            }

        return list
    }
}
