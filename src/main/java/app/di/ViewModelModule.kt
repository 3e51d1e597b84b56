package app.di

/**
 * Built once when this file's class initialises, from ViewModelModuleBuilder, which registers
 * every view model below.
 */
object AppModules9 {
@JvmField
val appModule: q30.a_2 = w30.a_2.a(ViewModelModuleBuilder.INSTANCE)
}
