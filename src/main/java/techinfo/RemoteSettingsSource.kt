package techinfo

/** The type under which the DI hands out RemoteSettingsProvider (the holder of the remote settings); nothing calls a member of it. */
interface RemoteSettingsSource
