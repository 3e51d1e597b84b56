/*
 * Lists channel kinds whose toString gives the lowercase label, not the constant name.
 */
package app.model4

enum class ChannelType(val label: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString() = label
}
