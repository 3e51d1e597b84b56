package koin

/**
 * Each access to getKoin throws IllegalStateException while GlobalContext holds no Koin instance.
 */
interface KoinComponent : org.koin.core.component.KoinComponent
