package app.settings

import com.welteza.app.model.CodeInputType
import java.io.Serializable

/**
 * Serializing needs LimitType and CodeInputType to be Serializable as well.
 */
data class CheckCodeSettingsItem(
    val codeLength: LimitType,
    val codeInputType: CodeInputType,
) : Serializable
