/*
 * Gathers diagnostic facts about the device, app, push services, signed-in user, network and local
 * settings into a categorised TechInfo. It also turns that TechInfo into either plain text or the
 * key/value fields of a live-chat session. createTechInfo reads the platform, the user repository,
 * remote settings and the proxy settings at call time, and takes all other state as arguments. The
 * two converters only read the categories they are given: techInfoToString keeps every category,
 * while techInfoToSession keeps only items that carry a LivechatEntry. Nothing is cached between
 * calls, so each call reflects the state at that moment.
 */
package app.galrarex

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.welteza.app.bet.R
import com.welteza.app.model.DeviceUUIDProvider
import com.welteza.app.model.IS_QA
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LivechatEntry
import com.welteza.app.model.MsgTokenStatus
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Resource
import com.welteza.app.model.ScreenInfo
import com.welteza.app.model.Status
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoCategory
import com.welteza.app.model.TechInfoItem
import com.welteza.app.model.TechInfoStatus
import com.welteza.app.model.toTechnicalInformation
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import com.welteza.app.model.setting.SAlwaysShowErrorWhenAddToCouponCmd
import com.welteza.app.model.setting.SIsLogEnabledCmd
import com.welteza.app.model.setting.SShowCleanNetworkErrorCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.repository.UserRepository2
import app.config.ApiSettings
import app.livechat2.MessagingTokenStorage
import app.mapper.TechInfoItemsProvider
import app.mapper.TechInfoMapper
import app.ipinfo.IpInfo
import app.util.AndroidUtils
import app.util.DateFormats
import app.api.ApiScope
import java.util.Calendar
import java.util.Comparator
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements TechInfoMapper. The injected repositories and providers are read freshly on every
 * call, so the class holds no mutable state of its own.
 */
class TechInfoProvider(
    private val apiScope: ApiScope,
    private val additionalInfoProvider: TechInfoItemsProvider?,
    private val application: Application,
    private val commonStorage: MessagingTokenStorage,
    private val userRepository: UserRepository2,
    private val deviceUUIDProvider: DeviceUUIDProvider,
    private val remoteSettingsGetter: ApiSettings,
) : TechInfoMapper {

    /**
     * Emits each non-blank category name on its own line, then one "name: value" line per item.
     * Every category ends with an empty line, including the last one, so the text always ends with
     * a blank line when there is at least one category.
     */
    override fun techInfoToString(techInfo: TechInfo) = buildString {
        techInfo.categories.forEach { techItemCategory ->
            techItemCategory.name.unwrap().takeIf { it.isNotBlank() }?.let { nameStr ->
                append(nameStr)
                append("\n")
            }

            // An item is written only when both its name and its value are non-blank; otherwise
            // the whole line is skipped, not written with an empty half.
            techItemCategory.techInfoItems.forEach { techItem ->
                val nameStr = techItem.name.unwrap().takeIf { it.isNotBlank() }
                // Changeable items print their toggle state as "true" or "false" rather than their
                // description text, so a switch row reads, for example, "Show clean network error:
                // true".
                val valueStr = when (techItem) {
                    is TechInfoItem.Changeable -> techItem.isChecked.toString()
                    is TechInfoItem.Special -> techItem.value.unwrap().takeIf { it.isNotBlank() }
                    is TechInfoItem.Informative -> techItem.value.unwrap().takeIf { it.isNotBlank() }
                }

                val line = if (nameStr != null && valueStr != null) "$nameStr: $valueStr" else null
                line?.let { append(it + "\n") }
            }
            append("\n")
        }
    }

    /**
     * Builds live-chat session fields from every item that has a LivechatEntry, plus four visitor
     * fields made here. Category structure is flattened and lost, and only entry keys and
     * unwrapped values survive.
     */
    override fun techInfoToSession(techInfo: TechInfo, chatType: ChatType): LCSessionFields {
        val allItems = techInfo.categories.flatMap { it.techInfoItems }
        val itemsWithEntry = allItems.filter { it.livechatEntry != null }
        val user = userRepository.user

        // Builds the display name. An account name "Ann" with VIP set gives "Ann VIP", a null name
        // with VIP set gives "Guest VIP", and a missing user or info gives plain "Guest".
        val name = user?.info?.let {
            buildString {
                append(it.name ?: "Guest")
                if (it.isVip) {
                    append(" VIP")
                }
            }
        } ?: "Guest"
        val email = user?.info?.email

        // These four fields take orders 1, 2, 4 and 13. That places them among the entries built
        // by createTechInfo, for example Login at 0 and AppVersion at 5, once everything is
        // sorted.
        val list = buildList {
            // A missing user or info yields "User" here, not a separate guest status.
            add(TechInfoItem.Informative("Status".toTextWrapper(), (if (user?.info?.isVip == true) "VIP" else "User").toTextWrapper(), LivechatEntry("Status", 1)))
            add(TechInfoItem.Informative("VisitorName".toTextWrapper(), name.toTextWrapper(), LivechatEntry("VisitorName", 2)))
            add(TechInfoItem.Informative("Type".toTextWrapper(), "Android".toTextWrapper(), LivechatEntry("Type", 4)))
            add(TechInfoItem.Informative("ChatType".toTextWrapper(), chatType.toString().toTextWrapper(), LivechatEntry("ChatType", 13)))
        }


        // The sort is stable, so items with equal order keep their relative position, with the
        // four visitor fields first. The unwrapped value is taken from item.value, which means a
        // Changeable item with an entry would send its description text rather than its checked
        // state.
        val itemsToSend = (list + itemsWithEntry).sortedWith(LivechatOrderComparator())
            .mapNotNull { item ->
                val entry = item.livechatEntry
                val key = entry?.key
                if (entry == null || key == null) {
                    null
                } else {
                    key to item.value.unwrap()
                }
            }.let { entries ->
                val chatEntryCounts = 20
                if (entries.size > chatEntryCounts) {
                    entries.subList(0, chatEntryCounts)
                } else {
                    entries
                }
            }.associate {
                it.first to it.second
            }

        return LCSessionFields(
            fields = itemsToSend,
            visitorName = name,
            visitorEmail = email,
        )
    }

    /**
     * Assembles categories in a fixed order: general, push, user, network, other, A/B test, then
     * additional. The user category is present only when someone is logged in, and the additional
     * category only when a provider exists and returns items. Each run block keeps its locals
     * separate, so the name items can be reused from one block to the next.
     */
    override fun createTechInfo(
        abGroup: Int,
        apiUrl: String?,
        isLogEnabled: Boolean,
        techInfoStatus: TechInfoStatus,
        ipInfoResource: Resource<IpInfo>,
        fcmTokenStatus: MsgTokenStatus,
        hmsTokenStatus: MsgTokenStatus,
        remoteConfigSource: RemoteConfigSource,
        showCleanNetworkError: Boolean,
        isNotificationsEnabled: Boolean,
        alwaysShowErrorWhenAddToCoupon: Boolean
    ): TechInfo {
        val categories = mutableListOf<TechInfoCategory>()

        run {
            val categoryName = R.string.tech_info_general_info.toTextWrapper()
            val items = mutableListOf<TechInfoItem>()

            items.add(TechInfoItem.Informative(R.string.tech_info_app_version.toTextWrapper(), "105.4 (652)".toTextWrapper(), LivechatEntry("AppVersion", 5)))
            items.add(TechInfoItem.Informative(R.string.tech_info_bundle_id.toTextWrapper(), "com.example.app".toTextWrapper(), LivechatEntry("BundleId", 12)))
            items.add(TechInfoItem.Informative(R.string.tech_info_device.toTextWrapper(), "Manufacturer: ${Build.MANUFACTURER}, Brand: ${Build.BRAND}, Model: ${Build.MODEL}".toTextWrapper(), LivechatEntry("Device", 8)))
            items.add(TechInfoItem.Informative(R.string.tech_info_android_version.toTextWrapper(), "${Build.VERSION.RELEASE} (code ${Build.VERSION.SDK_INT})".toTextWrapper(), LivechatEntry("AndroidVersion", 6)))
            items.add(TechInfoItem.Informative(R.string.tech_info_os_version.toTextWrapper(), System.getProperty("os.version").toTextWrapper()))
            items.add(TechInfoItem.Informative(R.string.tech_info_locale.toTextWrapper(), Locale.getDefault().toString().toTextWrapper(), LivechatEntry("PhoneLocale", 7)))
            // The country falls back in three steps: the default locale's country if non-blank,
            // then the network country read through AndroidUtils, then the literal "unknown".
            items.add(TechInfoItem.Informative(R.string.tech_info_country_iso.toTextWrapper(), (Locale.getDefault().country.takeIf { it.isNotBlank() } ?: AndroidUtils.getNetworkCountry(application) ?: "unknown").toTextWrapper()))
            items.add(TechInfoItem.Informative(R.string.tech_info_language_iso.toTextWrapper(), Locale.getDefault().language.toTextWrapper()))

            // A single Calendar instance feeds both the time-zone row and the date row, so they
            // describe the same instant. The zone row combines the zone id with its short name,
            // for example "Europe/Berlin CET".
            val calendar = Calendar.getInstance()
            val timeZoneFormat = DateFormats.createDateFormat("z")
            val dateFormat = DateFormats.createDateFormat("dd.MM.yyyy HH:mm:ss")

            items.add(TechInfoItem.Informative(R.string.tech_info_phone_time_zone.toTextWrapper(), "${calendar.timeZone.id} ${timeZoneFormat.format(calendar.time)}".toTextWrapper(), LivechatEntry("PhoneTimeZone", 9)))
            items.add(TechInfoItem.Informative(R.string.tech_info_phone_date.toTextWrapper(), dateFormat.format(calendar.time).toTextWrapper(), LivechatEntry("PhoneDate", 10)))

            categories.add(TechInfoCategory(categoryName, items))
        }

        run {
            val categoryName = R.string.tech_info_push_info.toTextWrapper()

            val items = mutableListOf<TechInfoItem>()

            // The notification row has no LivechatEntry, so it appears in the on-screen info but
            // is never sent to live chat.
            items += TechInfoItem.Informative(R.string.tech_info_app_notifications.toTextWrapper(), if (isNotificationsEnabled) R.string.on.toTextWrapper() else R.string.off.toTextWrapper())

            val isGmsAvailable = AndroidUtils.isGmsAvailable(application)
            val isHmsAvailable = AndroidUtils.isHuaweiServicesAvailable(application)

            items += TechInfoItem.Informative(R.string.tech_info_is_gms_available.toTextWrapper(), isGmsAvailable.toString().toTextWrapper(), LivechatEntry("IsGmsAvailable", 19))
            // GMS availability is always sent to live chat, but HMS availability is attached as a
            // chat entry only when HMS is present. When it is absent, the row is still shown on
            // screen.
            items += TechInfoItem.Informative(R.string.tech_info_is_hms_available.toTextWrapper(), isHmsAvailable.toString().toTextWrapper(),
                if (isHmsAvailable) {
                    LivechatEntry("IsHmsAvailable", 20)
                } else {
                    null
                }
            )

            // The FCM token row appears only on devices with GMS, and the HMS token row below
            // appears only with HMS. A device with neither service shows no token row at all.
            if (isGmsAvailable) {
                items += TechInfoItem.Informative(
                    R.string.tech_info_fcm_token.toTextWrapper(),
                    run {
                        // While calculating, both services show the same "calculating" text. The
                        // not-calculated case uses a message specific to each service.
                        when (fcmTokenStatus) {
                            is MsgTokenStatus.Calculated -> fcmTokenStatus.token.value.toTextWrapper()
                            is MsgTokenStatus.Calculating -> R.string.tech_info_calculating.toTextWrapper()
                            is MsgTokenStatus.NotCalculated -> R.string.tech_info_fcm_token_not_calculated.toTextWrapper()
                        }
                    }
                )
            }

            if (isHmsAvailable) {
                items += TechInfoItem.Informative(
                    R.string.tech_info_hcm_token.toTextWrapper(),
                    run {
                        when (hmsTokenStatus) {
                            is MsgTokenStatus.Calculated -> hmsTokenStatus.token.value.toTextWrapper()
                            is MsgTokenStatus.Calculating -> R.string.tech_info_calculating.toTextWrapper()
                            is MsgTokenStatus.NotCalculated -> R.string.tech_info_hms_token_not_calculated.toTextWrapper()
                        }
                    }
                )
            }

            categories += TechInfoCategory(categoryName, items)
        }

        run {
            val user = userRepository.user
            // A blank technical description is turned into null, so that item is built from a null
            // value rather than an empty string.
            val userTechInfo = user?.toTechnicalInformation()?.takeIf { it.isNotBlank() }

            val items = mutableListOf<TechInfoItem>()
            if (user != null) {
                items.add(TechInfoItem.Informative(R.string.tech_info_login.toTextWrapper(), user.info.login.toTextWrapper(), LivechatEntry("Login", 0)))
                items.add(TechInfoItem.Informative(R.string.tech_info_session.toTextWrapper(), user.info.session.toTextWrapper()))
                items.add(TechInfoItem.Informative(R.string.tech_info_params.toTextWrapper(), userTechInfo.toTextWrapper()))
            }
            // Items are added only for a non-null user, so this check leaves out the whole user
            // category for anonymous sessions instead of showing an empty heading.
            if (items.isNotEmpty()) {
                val categoryName = R.string.tech_info_user_info.toTextWrapper()
                categories.add(TechInfoCategory(categoryName, items))
            }
        }

        run {
            val categoryName = R.string.tech_info_network_info.toTextWrapper()
            val items = mutableListOf<TechInfoItem>()

            if (apiUrl != null) {
                items.add(
                    TechInfoItem.Informative(
                        R.string.tech_info_main_api_url.toTextWrapper(),
                        apiUrl.toTextWrapper(),
                        LivechatEntry("ApiUrl", 14)
                    )
                )
            }
            // The video and admin URL rows are skipped when the remote value is blank. The main
            // API URL above is skipped only when it is null.
            remoteSettingsGetter.analyticsConfig.videoApiUrl.takeIf { it.isNotBlank() }?.let { videoApiUrl ->
                items.add(TechInfoItem.Informative(R.string.tech_info_video_api_url.toTextWrapper(), videoApiUrl.toTextWrapper()))
            }
            remoteSettingsGetter.analyticsConfig.adminApiUrl.takeIf { it.isNotBlank() }?.let { adminApiUrl ->
                items.add(TechInfoItem.Informative(R.string.tech_info_admin_api_url.toTextWrapper(), adminApiUrl.toTextWrapper()))
            }
            items.add(
                TechInfoItem.Informative(
                    R.string.tech_info_ip_address.toTextWrapper(),
                    run {
                        // requireData is called only in the SUCCESS branch, where data is
                        // expected. Under IS_QA the raw source JSON follows the IP on a new line,
                        // so QA builds show the full lookup response.
                        when (ipInfoResource.status) {
                            Status.SUCCESS -> {
                                val ipInfo = ipInfoResource.requireData()
                                if (IS_QA) {
                                    "${ipInfo.ip}\n${ipInfo.sourceJson}"
                                } else {
                                    ipInfo.ip
                                }.toTextWrapper()
                            }
                            Status.ERROR -> R.string.tech_info_no_ip_address_available.toTextWrapper()
                            Status.LOADING -> R.string.tech_info_calculating.toTextWrapper()
                        }
                    }
                )
            )
            items.add(TechInfoItem.Informative(R.string.tech_info_proxy_mode.toTextWrapper(), remoteSettingsGetter.analyticsConfig.proxyMode.toString().toTextWrapper(), LivechatEntry("ProxyMode", 16)))
            // The custom-proxy row is added only when the proxy is enabled and has a URL, and its
            // value is always the "true" string resource. A disabled proxy therefore produces no
            // row at all, not a "false" row.
            KoinHelper.proxySettings.getProxy().let { proxy ->
                if (proxy.isEnabled && proxy.url != null) {
                    items.add(TechInfoItem.Informative(R.string.tech_info_custom_proxy_mode.toTextWrapper(), R.string.true_str.toTextWrapper(), LivechatEntry("CustomProxyMode", 17)))
                }
            }
            // Reports only the count of trusted proxy URLs, not the URLs themselves.
            items.add(TechInfoItem.Informative("TPU size".toTextWrapper(), remoteSettingsGetter.analyticsConfig.proxyUrls.trusted.size.toString().toTextWrapper(), LivechatEntry("TpuSize", 100)))

            categories.add(TechInfoCategory(categoryName, items))
        }

        run {
            val items = mutableListOf<TechInfoItem>()
            val categoryName = R.string.tech_info_other_info.toTextWrapper()

            items.add(TechInfoItem.Informative(R.string.tech_info_device_uuid.toTextWrapper(), deviceUUIDProvider.getDeviceUUID().toTextWrapper()))
            items.add(TechInfoItem.Informative(R.string.tech_info_install_id.toTextWrapper(), commonStorage.getFcmToken().toTextWrapper(), LivechatEntry("InstallId", 15)))
            // A Special item carries the RemoteConfigSource itself as payload under a fixed
            // specialId, so a consumer can identify this row and reach the source object as well
            // as its text.
            items.add(TechInfoItem.Special(R.string.tech_info_remote_config_status.toTextWrapper(), remoteConfigSource.toString().toTextWrapper(), specialId = "remote_settings_special_id", payload = remoteConfigSource))
            items.add(TechInfoItem.Informative(R.string.tech_info_about_update.toTextWrapper(), remoteSettingsGetter.sessionConfig.updateInfo.toTextWrapper()))
            // Uses the string resource when it is non-blank, and otherwise falls back to
            // "unknown".
            items.add(TechInfoItem.Informative("Source".toTextWrapper(), (AndroidUtils.getStringOrEmpty(application, R.string.appsflyer_channel).takeIf { it.isNotBlank() } ?: "unknown").toTextWrapper()))

            // Screen size in pixels and in density-independent pixels
            val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // The pixel size comes from the default display, while density comes from the
            // application's resources. The dp values are pixels divided by density, rounded:
            // 1080×2340 px at density 2.625 gives 411×891 dp.
            val screenInfo = windowManager?.defaultDisplay?.let { display ->
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                val density = application.resources.displayMetrics.density
                val widthPixels = metrics.widthPixels
                val heightPixels = metrics.heightPixels
                ScreenInfo(
                    widthPixels,
                    heightPixels,
                    density,
                    (widthPixels / density).roundToInt(),
                    (heightPixels / density).roundToInt()
                )
            }
            // No display row is added when the window manager or its display is unavailable, or
            // when the formatted string is blank.
            screenInfo
                ?.toPresentableString()
                ?.takeIf { it.isNotBlank() }
                ?.let { str ->
                    items.add(TechInfoItem.Informative(R.string.tech_info_display_params.toTextWrapper(), str.toTextWrapper()))
                }
            // Each Changeable item carries a command holding the negated current value, so acting
            // on the row requests the opposite state. For example, showCleanNetworkError = true
            // yields SShowCleanNetworkErrorCmd(false).
            items.add(
                TechInfoItem.Changeable(
                    name = R.string.tech_info_show_clean_network_error.toTextWrapper(),
                    value = R.string.tech_info_show_clean_network_error_description.toTextWrapper(),
                    navCmd = SShowCleanNetworkErrorCmd(!showCleanNetworkError),
                    isChecked = showCleanNetworkError
                )
            )
            items.add(
                TechInfoItem.Changeable(
                    name = R.string.tech_info_always_show_error_when_add_to_coupon.toTextWrapper(),
                    value = R.string.tech_info_always_show_error_when_add_to_coupon_description.toTextWrapper(),
                    navCmd = SAlwaysShowErrorWhenAddToCouponCmd(!alwaysShowErrorWhenAddToCoupon),
                    isChecked = alwaysShowErrorWhenAddToCoupon
                )
            )
            items.add(
                TechInfoItem.Changeable(
                    name = R.string.tech_info_enable_global_log.toTextWrapper(),
                    value = R.string.tech_info_enable_global_log_description.toTextWrapper(),
                    navCmd = SIsLogEnabledCmd(!isLogEnabled),
                    isChecked = isLogEnabled
                )
            )

            categories.add(TechInfoCategory(categoryName, items))
        }

        run {
            val categoryName = R.string.tech_info_ab_test_info.toTextWrapper()
            // The A/B group is a Special item identified by its specialId and has no
            // LivechatEntry, so it is never sent to live chat.
            val items = listOf<TechInfoItem>(TechInfoItem
                .Special(
                    R.string.tech_info_ab_group.toTextWrapper(),
                    abGroup.toString().toTextWrapper(),
                    specialId = "ab_group_special_id",
                ))

            categories.add(TechInfoCategory(categoryName, items))
        }

        // The provider's items are used as given. A null provider or a null result skips the
        // category, but an empty list still adds an empty category.
        additionalInfoProvider?.items()?.let { items ->
            val categoryName = R.string.tech_info_additional_info.toTextWrapper()
            categories.add(TechInfoCategory(categoryName, items))
        }

        return TechInfo(categories = categories, techInfoStatus = techInfoStatus)
    }

    /**
     * Orders items by LivechatEntry.order. compareValues places a null order before any number,
     * although techInfoToSession passes only items whose entry is non-null.
     */
    private class LivechatOrderComparator : Comparator<TechInfoItem> {
        override fun compare(o1: TechInfoItem, o2: TechInfoItem): Int {
            return compareValues(o1.livechatEntry?.order, o2.livechatEntry?.order)
        }
    }
}
