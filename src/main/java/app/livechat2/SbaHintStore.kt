package app.livechat2

/**
 * Implemented by SbaHintPreferences, which keys the stored flag by the user's login.
 */
interface SbaHintStore {
    /**
     * Отклоняет подсказку для текущего пользователя.
     * After dismissed, [shouldShowHint] will return false for the current user.
     */
    fun dismissHint()

    /**
     * Проверяет, нужно ли показывать подсказку текущему пользователю.
     * If user is not logged in (login(username) is null),
     * always returns true, regardless of internal flag state.
     */
    fun shouldShowHint(): Boolean
}
