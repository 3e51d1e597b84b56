/*
 * Exposes the CacheIdStore registration, imported as NumberStringMapper, under the StringMapper
 * type.
 */
package app.di

import app.contract.StringMapper
import app.impl.CacheIdStore as NumberStringMapper
import org.koin.core.definition.Definition

val StringMapperDefinition: Definition<StringMapper> = {
    get<NumberStringMapper>()
}
