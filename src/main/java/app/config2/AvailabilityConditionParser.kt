/*
 * Turns a loosely typed map of availability rules into an AvailabilityCondition by layering each
 * value over a fallback. parseAvailabilityCondition reads each key with the app.util converters
 * and turns enum-valued lists into enums through EnumParsers. It groups the identification, lock
 * and phone-approval lists into an AdditionalAvailabilityCondition nested in the result. Some
 * fields fall back to the supplied default, nested ones to the default's nested condition, and the
 * remaining lists and bounds come from the map alone. The object holds no state, so calls need no
 * order.
 */
package app.config2

import app.util.nullIfEmpty
import app.util.toBoolean
import app.util.toInteger
import app.util.toIntList
import app.util.toLong
import app.util.toStringList
import app.util.toStringOrNull
import com.welteza.app.model.AdditionalAvailabilityCondition
import com.welteza.app.model.AuthTypeCondition
import com.welteza.app.model.AvailabilityCondition

object AvailabilityConditionParser {

    /**
     * Returns default whole for a null map; otherwise each field is read from map, and only some
     * of them consult default. Keys are looked up by exact string, so a key with different case or
     * spelling counts as absent.
     */
    fun parseAvailabilityCondition(
        map: Map<Any, Any>?,
        default: AvailabilityCondition?,
    ): AvailabilityCondition {
        // With no map there is nothing to layer, so default is used as is, or the global
        // AvailabilityCondition.default when default is also null.
        if (map == null) {
            return default ?: AvailabilityCondition.default
        }

        val phoneNumbers: List<String>? = map["phone"].toStringList().nullIfEmpty()
        val phoneNumbersNot: List<String>? = map["phone_not"].toStringList().nullIfEmpty()
        // enabled has two levels, so a null from toBoolean takes default?.enabled and can stay
        // null; authType and both menu flags below add AvailabilityCondition.default as a third
        // level.
        val isEnabled: Boolean? = map["enabled"].toBoolean() ?: default?.enabled
        val authType = AuthTypeCondition.byServerKey(map["auth_type"].toStringOrNull())
            ?: default?.authType
            ?: AvailabilityCondition.default.authType
        val visibleInBottomMenu = map["visible_in_bottom_menu"].toBoolean()
            ?: default?.visibleInBottomMenu
            ?: AvailabilityCondition.default.visibleInBottomMenu
        val visibleInBurgerMenu = map["visible_in_burger_menu"].toBoolean()
            ?: default?.visibleInBurgerMenu
            ?: AvailabilityCondition.default.visibleInBurgerMenu

        // Nine fields below (the identification, lock and approval lists and identHasProblems)
        // fall back to the matching field of header, and they stay null when default or its nested
        // condition is null.
        val header = default?.additionalAvailabilityCondition

        // Every enum list follows this chain: strings are mapped by EnumParsers, mapNotNull drops
        // unrecognized ones, and the list passes through nullIfEmpty before the header fallback.
        // For example ["processing", "queued"] yields [IdentOrderState.PROCESSING], because
        // parseIdentOrderState returns null for "queued".
        val identOrderState = map["identification_order_state_v2"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseIdentOrderState(it)
            }.nullIfEmpty()
            ?: header?.identOrderState

        val identOrderStateNot = map["identification_order_state_v2_not"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseIdentOrderState(it)
            }.nullIfEmpty()
            ?: header?.identOrderStateNot

        val lockState = map["lock_state_v2"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseLockState(it)
            }.nullIfEmpty()
            ?: header?.lockState

        val lockStateNot = map["lock_state_v2_not"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseLockState(it)
            }.nullIfEmpty()
            ?: header?.lockStateNot

        // The approve_phone_state keys are parsed with parseCategory and stored in
        // approvePhoneState and approvePhoneStateNot, despite the local names category and
        // categoryNot.
        val category = map["approve_phone_state_v2"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseCategory(it)
            }.nullIfEmpty()
            ?: header?.approvePhoneState

        val categoryNot = map["approve_phone_state_v2_not"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseCategory(it)
            }.nullIfEmpty()
            ?: header?.approvePhoneStateNot

        val identificationLevel = map["identification_level_v2"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseIdentificationLevel(it)
            }.nullIfEmpty()
            ?: header?.identLevel

        val identificationLevelNot = map["identification_level_v2_not"]
            .toStringList()
            ?.mapNotNull {
                EnumParsers.parseIdentificationLevel(it)
            }.nullIfEmpty()
            ?: header?.identLevelNot

        // A single boolean rather than a list, so it skips nullIfEmpty and takes header's value
        // only when toBoolean yields null.
        val identificationHasProblems: Boolean? = map["identification_v2_has_problems"].toBoolean()
            ?: header?.identHasProblems

        // Built on every non-null map even when all its fields are null, so this path never
        // returns a null additionalAvailabilityCondition.
        val additionalAvailabilityCondition = AdditionalAvailabilityCondition(
            identLevel = identificationLevel,
            identLevelNot = identificationLevelNot,
            lockState = lockState,
            lockStateNot = lockStateNot,
            identOrderState = identOrderState,
            identOrderStateNot = identOrderStateNot,
            identHasProblems = identificationHasProblems,
            approvePhoneState = category,
            approvePhoneStateNot = categoryNot,
        )

        // From here on every value comes from the map alone, so a partial map drops any login,
        // currency, version, date, device or A/B rules that default carried.
        val logins: List<String>? = map["login"].toStringList().nullIfEmpty()
        val logins_not: List<String>? = map["login_not"].toStringList().nullIfEmpty()
        val curIds: List<Int>? = map["currency_id"].toIntList().nullIfEmpty()
        val curIds_not: List<Int>? = map["currency_id_not"].toIntList().nullIfEmpty()
        val countryCodes: List<String>? = map["country_code"].toStringList().nullIfEmpty()
        val countryCodes_not: List<String>? = map["country_code_not"].toStringList().nullIfEmpty()
        val langIds: List<Int>? = map["lang_id"].toIntList().nullIfEmpty()
        val langIds_not: List<Int>? = map["lang_id_not"].toIntList().nullIfEmpty()
        val appBuilds: List<Int>? = map["version"].toIntList().nullIfEmpty()
        val appBuilds_not: List<Int>? = map["version_not"].toIntList().nullIfEmpty()
        val osVersions: List<Int>? = map["os_version"].toIntList().nullIfEmpty()
        val osVersions_not: List<Int>? = map["os_version_not"].toIntList().nullIfEmpty()
        val appMinBuild: Int? = map["min_version"].toInteger()
        val appMaxBuild: Int? = map["max_version"].toInteger()
        val osMinVersion: Int? = map["min_os_version"].toInteger()
        val osMaxVersion: Int? = map["max_os_version"].toInteger()
        val startDate: Long? = map["start_date"].toLong()
        val endDate: Long? = map["end_date"].toLong()
        // A null from toBoolean stays null instead of becoming false, so the result keeps an unset
        // flag apart from an explicit false.
        val betaTest: Boolean? = map["beta_test"].toBoolean()

        val installIds: List<String>? = map["install_ids"].toStringList().nullIfEmpty()
        val installIds_not: List<String>? = map["install_ids_not"].toStringList().nullIfEmpty()
        val deviceUuids: List<String>? = map["device_uuid"].toStringList().nullIfEmpty()
        val deviceUuids_not: List<String>? = map["device_uuid_not"].toStringList().nullIfEmpty()
        val abGroups: List<Int>? = map["ab_group"].toIntList().nullIfEmpty()
        val abGroups_not: List<Int>? = map["ab_group_not"].toIntList().nullIfEmpty()

        // The phone lists fill the phones fields, while the login lists fill logins.
        return AvailabilityCondition(
            phones = phoneNumbers,
            phonesNot = phoneNumbersNot,
            enabled = isEnabled,
            authType = authType,
            visibleInBottomMenu = visibleInBottomMenu,
            visibleInBurgerMenu = visibleInBurgerMenu,
            additionalAvailabilityCondition = additionalAvailabilityCondition,
            logins = logins,
            loginsNot = logins_not,
            currencyIds = curIds,
            currencyIdsNot = curIds_not,
            langIds = langIds,
            langIdsNot = langIds_not,
            appVersions = appBuilds,
            appVersionsNot = appBuilds_not,
            countryCodes = countryCodes,
            countryCodesNot = countryCodes_not,
            osVersions = osVersions,
            osVersionsNot = osVersions_not,
            minAppVersion = appMinBuild,
            maxAppVersion = appMaxBuild,
            minOsVersion = osMinVersion,
            maxOsVersion = osMaxVersion,
            startDateMs = startDate,
            endDateMs = endDate,
            betaTestOnly = betaTest,
            installIds = installIds,
            installIdsNot = installIds_not,
            deviceUUIDs = deviceUuids,
            deviceUUIDsNot = deviceUuids_not,
            abGroups = abGroups,
            abGroupsNot = abGroups_not,
        )
    }
}

/** The receiver form of AvailabilityConditionParser.parseAvailabilityCondition that the settings parser uses. */
fun Map<Any, Any>?.parseAvailabilityCondition(default: AvailabilityCondition?): AvailabilityCondition =
    AvailabilityConditionParser.parseAvailabilityCondition(this, default)
