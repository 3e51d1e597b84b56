package app.di

import app.galrarex.ReDataMapper
import org.koin.core.definition.Definition

/** Single definition: builds the [ReDataMapper]. */
val ReDataMapperDefinition: Definition<ReDataMapper> = { ReDataMapper() }
