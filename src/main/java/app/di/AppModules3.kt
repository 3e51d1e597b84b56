/*
 * Joins two Koin modules into one list: one registers a factory from
 * SelectPhotoViewModelDefinition, and the other registers a single AppPhotoMenuBuilder built from
 * its constructor.
 */
package app.di

import app.photo.AppPhotoMenuBuilder
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object AppModules3 {
val modules: List<Module> = module {
    factory(definition = SelectPhotoViewModelDefinition)
} + module {
    singleOf(constructor = ::AppPhotoMenuBuilder)
}
}
