/*
 * Koin definition that builds a DriveMapperImpl, exposed as DriveMapper, without drawing anything
 * from the scope.
 */
package app.di

import app.mapper.DriveMapper
import app.mapper.DriveMapperImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DriveMapperDefinition: Function2<Scope, ParametersHolder, DriveMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DriveMapper {
        return DriveMapperImpl()
    }
}
