package app.galrarex

import app.config.SettingsStore

/** The source over the settings store that the DI registers; nothing gets it or calls a member of it. */
class GalraRexSource(val settingsStore: SettingsStore)
