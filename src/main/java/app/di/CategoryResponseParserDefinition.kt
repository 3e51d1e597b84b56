/*
 * Koin definition that creates a new CategoryResponseParser with no dependencies.
 */
package app.di

import app.galrarex.CategoryResponseParser
import org.koin.core.definition.Definition

val CategoryResponseParserDefinition: Definition<CategoryResponseParser> = {
    CategoryResponseParser()
}
