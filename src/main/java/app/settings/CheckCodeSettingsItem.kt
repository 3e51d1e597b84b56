package app.settings

import java.io.Serializable

/**
 * Serializing needs LimitType and BonusKind to be Serializable as well.
 */
data class CheckCodeSettingsItem(
    val codeLength: LimitType,
    val codeInputTypeRemote: BonusKind,
) : Serializable
