package app.di

import app.storage.ConfirmPhoneSavableStorage
import e30.f_2

/**
 * The only input is f_2.a(scope); the parameters argument is ignored.
 */
val AppContextConfirmPhoneSingleDefinition: Function2<u30.a_2, r30.a_2, ConfirmPhoneSavableStorage>
get() = { scope, it ->
    ConfirmPhoneSavableStorage(f_2.a(scope))
}
