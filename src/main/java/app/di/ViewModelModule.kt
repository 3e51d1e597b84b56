/*
 * Exposes appModule, the Koin module ViewModelModuleBuilder fills.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules9 {
@JvmField
val appModule: Module = module(false, ViewModelModuleBuilder.INSTANCE)
}
