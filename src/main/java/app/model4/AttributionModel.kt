/*
 * Lists attribution kinds; only DIRECT and INDIRECT count as attributed.
 */
package app.model4

enum class AttributionModel {
    DIRECT,

    INDIRECT,

    UNATTRIBUTED,

    DISABLED;

    val isAttributed: Boolean
        get() = isDirect || this == INDIRECT

    val isDirect: Boolean
        get() = this == DIRECT
}
