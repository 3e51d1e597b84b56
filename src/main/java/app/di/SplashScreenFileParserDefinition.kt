/*
 * Constructs a SplashScreenFileParser that needs no dependencies or parameters.
 */
package app.di

import app.galrarex.SplashScreenFileParser
import org.koin.core.definition.Definition

val SplashScreenFileParserDefinition: Definition<SplashScreenFileParser> = {
    SplashScreenFileParser()
}
