/*
 * Decides whether a remotely described feature is available by testing the current user, device,
 * language, app build, OS level, clock, install token, A/B group and beta-test status against
 * optional allow lists, deny lists and bounds. A null list or bound means that criterion is not
 * checked. check reads all of this context first, then returns false at the first rule that fails,
 * and only when every rule passes does it defer to the additional condition. The default instance
 * sets only the required auth type and additional condition, so every optional rule is off.
 */
package com.welteza.app.model

import android.os.Build
import app.model2.BetaTestStatus
import app.util.containsIgnoreCase
import java.io.Serializable

data class AvailabilityCondition(
    private val phones: List<String>? = null,
    private val phonesNot: List<String>? = null,

    val enabled: Boolean? = null,
    val excludedWhiteLabel: Boolean? = null,
    val authType: AuthTypeCondition,
    val visibleInBottomMenu: Boolean = true,
    val visibleInBurgerMenu: Boolean = true,
    val additionalAvailabilityCondition: AdditionalAvailabilityCondition,

    private val logins: List<String>? = null,
    private val loginsNot: List<String>? = null,

    private val currencyIds: List<Int>? = null,
    private val currencyIdsNot: List<Int>? = null,

    private val langIds: List<Int>? = null,
    private val langIdsNot: List<Int>? = null,

    private val appVersions: List<Int>? = null,
    private val appVersionsNot: List<Int>? = null,

    private val countryCodes: List<String>? = null,
    private val countryCodesNot: List<String>? = null,

    private val osVersions: List<Int>? = null,
    private val osVersionsNot: List<Int>? = null,

    private val minAppVersion: Int? = null,
    private val maxAppVersion: Int? = null,

    private val minOsVersion: Int? = null,
    private val maxOsVersion: Int? = null,

    private val startDateMs: Long? = null,
    private val endDateMs: Long? = null,

    private val betaTestOnly: Boolean? = null,

    private val installIds: List<String>? = null,
    private val installIdsNot: List<String>? = null,

    private val deviceUUIDs: List<String>? = null,
    private val deviceUUIDsNot: List<String>? = null,

    private val abGroups: List<Int>? = null,
    private val abGroupsNot: List<Int>? = null,
) : Serializable {

    /**
     * Returns true only if every configured condition matches the current user,
     * device, app version and time, and the additional condition passes.
     * */
    fun check(): Boolean {
        val installRepository = KoinHelper.commonStorage
        val languageIdProvider = KoinHelper.languageIdProvider
        val currentTimeMs = System.currentTimeMillis()
        val userRepository = KoinHelper.userRepository
        val currentUser = userRepository.currentUser()
        val login = currentUser?.info?.login
        val phone = currentUser?.info?.phone
        val langId = languageIdProvider.languageId()
        val osVersion = Build.VERSION.SDK_INT
        val installId = installRepository.getFcmToken()
        val currencyId = currentUser?.info?.currencyId
        val countryCode = currentUser?.info?.countryCode
        val abGroup = KoinHelper.ABTestRepository.getCount()
        val deviceUUID = KoinHelper.deviceUUIDProvider.getDeviceUUID()

        // A null enabled counts as enabled; only an explicit false turns the feature off.
        if (this.enabled == false) return false

        // An authType other than AUTH or NOT_AUTH passes both lines, whether or not a user is
        // signed in.
        if (currentUser == null && authType == AuthTypeCondition.AUTH) return false
        if (currentUser != null && authType == AuthTypeCondition.NOT_AUTH) return false

        // The allow list is skipped unless the user has both a login and a phone, so signed-out
        // users pass it. A match on either value is enough: with logins = ["+100"], phone "+100"
        // and login "bob", the check passes.
        if (logins != null
            && login != null && phone != null
            && !(logins.contains(login) || logins.contains(phone))
        ) return false

        // Like the allow list above, the deny list applies only when both login and phone are
        // known.
        if (this.loginsNot != null
            && login != null && phone != null
            && (this.loginsNot.contains(login) || this.loginsNot.contains(phone))
        ) return false

        // The phone lists are skipped when the user has no phone.
        if (this.phones != null
            && phone != null
            && !this.phones.contains(phone)
        ) return false

        if (this.phonesNot != null
            && phone != null
            && this.phonesNot.contains(phone)
        ) return false

        // The currency lists are skipped when the user's currency id is unknown.
        if (currencyIds != null && currencyId != null
            && !currencyIds.contains(currencyId)
        ) return false

        if (currencyIdsNot != null && currencyId != null
            && currencyIdsNot.contains(currencyId)
        ) return false

        // The language id comes from the provider rather than the user, so the language lists
        // apply to signed-out users too.
        if (langIds != null
            && !langIds.contains(langId)
        ) return false

        if (langIdsNot != null
            && langIdsNot.contains(langId)
        ) return false

        // Unlike the currency checks, the country lists are evaluated even when countryCode is
        // null, and they match case-insensitively through containsIgnoreCase.
        val countryCodeAllowed = if (countryCodes == null) true else {
            containsIgnoreCase(countryCode, countryCodes)
        }

        if (!countryCodeAllowed) return false

        val countryCodeDenied = if (countryCodesNot == null) false else {
            containsIgnoreCase(countryCode, countryCodesNot)
        }

        if (countryCodeDenied) return false

        // version code of this app build
        val appVersion = 652
        // The list rules need exact membership: appVersions = [650, 651] rejects build 652 even
        // though it is newer.
        if (appVersions != null
            && !appVersions.contains(appVersion)
        ) return false

        if (appVersionsNot != null
            && appVersionsNot.contains(appVersion)
        ) return false

        if (osVersions != null
            && !osVersions.contains(osVersion)
        ) return false

        if (osVersionsNot != null
            && osVersionsNot.contains(osVersion)
        ) return false

        // The bounds are inclusive: minAppVersion = 652 passes build 652, while maxAppVersion =
        // 651 rejects it.
        if (minAppVersion != null && appVersion < minAppVersion) return false

        if (maxAppVersion != null && appVersion > maxAppVersion) return false

        if (minOsVersion != null && osVersion < minOsVersion) return false

        if (maxOsVersion != null && osVersion > maxOsVersion) return false

        // The time window is half-open: a time equal to startDateMs passes, and a time equal to
        // endDateMs fails.
        if (startDateMs != null && currentTimeMs < startDateMs) return false

        if (endDateMs != null && currentTimeMs >= endDateMs) return false

        // The install id is the FCM token from common storage, and it is compared
        // case-insensitively.
        if (installIds != null && !containsIgnoreCase(installId, installIds)) return false

        if (installIdsNot != null && containsIgnoreCase(installId, installIdsNot)) return false

        if (deviceUUIDs != null && !containsIgnoreCase(deviceUUID, deviceUUIDs)) return false

        if (deviceUUIDsNot != null && containsIgnoreCase(deviceUUID, deviceUUIDsNot)) return false

        // The A/B group is the count from the A/B test repository, and it is compared by exact
        // membership.
        if (abGroups != null && !abGroups.contains(abGroup)) return false

        if (abGroupsNot != null && abGroupsNot.contains(abGroup)) return false

        // A null or false betaTestOnly skips this rule. When the rule is on, only APPROVED and
        // PENDING pass, and a null status, as for an unauthorized session, fails. The exhaustive
        // when means a new BetaTestStatus value must be placed here before the code compiles.
        if (betaTestOnly == true) {
            val betaTestStatus = betaTestStatus()
            val betaTestStatusIsPermittedByRemoveConfig = when (betaTestStatus) {
                null -> false
                BetaTestStatus.APPROVED, BetaTestStatus.PENDING -> true
                BetaTestStatus.REJECTED, BetaTestStatus.NOT_APPLIED,
                BetaTestStatus.CREATED, BetaTestStatus.ON_REVIEW, BetaTestStatus.SUBSCRIBED, BetaTestStatus.NOT_SUBSCRIBED -> false
            }
            if (!betaTestStatusIsPermittedByRemoveConfig) return false
        }

        // The additional condition is reached only after every rule above has passed.
        return additionalAvailabilityCondition.check()
    }

    // Reads the flow's current value once, without waiting. Error and Loading states fall back to
    // their last known status, and Unauthorized yields null.
    private fun betaTestStatus(): BetaTestStatus? {
        return when (val s = KoinHelper.betaTestRepository.getSessionStateFlow().value) {
            is PelsaRioState.Error -> s.lastStatus
            is PelsaRioState.Loading -> s.lastStatus
            is PelsaRioState.Success -> s.status
            is PelsaRioState.Unauthorized -> null
        }
    }

    companion object {
        /**
         * Leaves every optional rule null, so check then depends only on the default auth type,
         * the default additional condition and the user's sign-in state.
         */
        val default: AvailabilityCondition = AvailabilityCondition(
            authType = AuthTypeCondition.default,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
        )
    }
}
