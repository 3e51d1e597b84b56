/*
 * Builds ThrowableReporterImpl from NavCmdPipeline, which is named explicitly, plus
 * remoteSettingsGetter and storage, whose types Koin infers from the constructor.
 */
package app.di

import app.impl.NavCmdPipeline
import app.repository.impl.ThrowableReporterImpl
import app.storage.KeyRegistry
import app.config.SettingsStore
import org.koin.core.definition.Definition

val ThrowableReporterDefinition: Definition<ThrowableReporterImpl> = {
    ThrowableReporterImpl(
        navCmdPipeline = get<NavCmdPipeline>(),
        remoteSettingsGetter = get(),
        storage = get()
    )
}
