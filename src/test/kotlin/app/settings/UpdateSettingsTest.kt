package app.settings

import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.VersionInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateSettingsTest {

    private fun store(minimal: Int, recommended: Int, latest: Int) = UpdateSettings.StoreSettings(
        storeType = UpdateSettings.StoreType.PLAY_MARKET,
        packageName = null,
        postUrl = null,
        postsUrl = null,
        description = UpdateDescription.default,
        latestAppVersionCode = latest,
        latestAppVersionName = "next",
        minimalAppVersionCode = minimal,
        recommendedAppVersionCode = recommended,
    )

    @Test
    fun theAppsCodeAgainstTheThresholdsTellsHowUrgentTheUpdateIs() {
        val code = UpdateSettings.APP_VERSION_CODE
        assertEquals(VersionInfo.FORCE_UPDATE, store(code + 1, code + 1, code + 1).versionInfo)
        assertEquals(VersionInfo.RECOMMENDED_UPDATE, store(code, code + 1, code + 1).versionInfo)
        assertEquals(VersionInfo.MAY_UPDATE, store(code, code, code + 1).versionInfo)
        assertEquals(VersionInfo.LATEST, store(code - 1, code, code).versionInfo)
        // A config without version settings never asks for an update.
        assertEquals(VersionInfo.LATEST, UpdateSettings.ApkSettings.DEFAULT.versionInfo)
    }
}
