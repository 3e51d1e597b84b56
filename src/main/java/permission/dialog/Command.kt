package permission.dialog

/**
 * The answer to a permission request (PermissionRequest2): onConfirm when every permission is
 * granted, onCancel when one stays denied and the user closes the request. The callers name the two
 * answers in three ways (onConfirm/onCancel, onConfirm/onDismiss, onGoToSettings/onClose), so each
 * name hands on to the next; an implementer overrides one name of each answer.
 */
interface Command {
    fun onConfirm() = onGoToSettings()
    fun onGoToSettings() {}
    fun onCancel() = onDismiss()
    fun onDismiss() = onClose()
    fun onClose() {}
    /** PermissionRequest2's call when the permissions are granted. */
    fun execute() = onConfirm()
}
