/*
 * Exposes the registered ResponseParser as a TokenStorage without constructing anything new.
 */
package app.di

import app.livechat2.TokenStorage
import app.parser.ResponseParser
import org.koin.core.definition.Definition

val SettingsServiceDefinition2: Definition<TokenStorage> = {
    get<ResponseParser>()
}
