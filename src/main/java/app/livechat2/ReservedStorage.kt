package app.livechat2

/**
 * The type under which the reserved preferences storage is held; it declares no members, as
 * ReservedPreferencesStorage implements none.
 */
interface ReservedStorage
