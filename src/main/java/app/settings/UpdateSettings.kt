package app.settings

import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.VersionInfo
import java.io.Serializable

/**
 * Where and how the app is updated: by its own APK (or the web page that serves it), or through an
 * app store. The version codes are compared with the app's own code to tell how urgent an update is.
 */
sealed class UpdateSettings : Serializable {
    abstract val postUrl: Map<String, String>?
    abstract val postsUrl: Map<String, String>?
    abstract val description: UpdateDescription
    abstract val latestAppVersionCode: Int
    abstract val latestAppVersionName: String?
    abstract val minimalAppVersionCode: Int
    abstract val recommendedAppVersionCode: Int

    /** Below the minimal code the update is forced, below the recommended one it is urged. */
    val versionInfo: VersionInfo
        get() = when {
            APP_VERSION_CODE < minimalAppVersionCode -> VersionInfo.FORCE_UPDATE
            APP_VERSION_CODE < recommendedAppVersionCode -> VersionInfo.RECOMMENDED_UPDATE
            APP_VERSION_CODE < latestAppVersionCode -> VersionInfo.MAY_UPDATE
            else -> VersionInfo.LATEST
        }

    val versionName: String? get() = latestAppVersionName

    /** One line for the tech info screen. */
    val updateInfo: String
        get() = "$versionInfo: latest $latestAppVersionCode ${latestAppVersionName.orEmpty()}, " +
            "recommended $recommendedAppVersionCode, minimal $minimalAppVersionCode"

    data class ApkSettings(
        val distributionSource: DistributionSource,
        val siteUrl: String?,
        val latestApkUrl: String?,
        val latestWebUrl: String,
        val latestApkSize: String?,
        val latestAppVersionDate: Long?,
        override val postUrl: Map<String, String>?,
        override val postsUrl: Map<String, String>?,
        override val description: UpdateDescription,
        override val latestAppVersionCode: Int,
        override val latestAppVersionName: String?,
        override val minimalAppVersionCode: Int,
        override val recommendedAppVersionCode: Int,
    ) : UpdateSettings() {

        /** The file that the downloaded APK is saved as in Downloads. */
        val apkFileName: String get() = "update_$latestAppVersionCode.apk"

        /** APK: the app downloads and installs the file; WEB: the web page is opened. */
        enum class DistributionSource { APK, WEB }

        companion object {
            val DEFAULT = ApkSettings(
                distributionSource = DistributionSource.APK,
                siteUrl = null,
                latestApkUrl = null,
                latestWebUrl = "",
                latestApkSize = null,
                latestAppVersionDate = null,
                postUrl = null,
                postsUrl = null,
                description = UpdateDescription.default,
                latestAppVersionCode = APP_VERSION_CODE,
                latestAppVersionName = null,
                minimalAppVersionCode = APP_VERSION_CODE,
                recommendedAppVersionCode = APP_VERSION_CODE,
            )
        }
    }

    data class StoreSettings(
        val storeType: StoreType,
        val packageName: String?,
        override val postUrl: Map<String, String>?,
        override val postsUrl: Map<String, String>?,
        override val description: UpdateDescription,
        override val latestAppVersionCode: Int,
        override val latestAppVersionName: String?,
        override val minimalAppVersionCode: Int,
        override val recommendedAppVersionCode: Int,
    ) : UpdateSettings()

    enum class StoreType { PLAY_MARKET, GALAXY_STORE, APP_GALLERY }

    companion object {
        /** The app's own version code, as the config parsers compare it. */
        const val APP_VERSION_CODE = 652
    }
}
