package app.di

import app.mapper.DriveMapper
import app.mapper.DriveMapperImpl

object DriveMapperDefinition: Function2<u30.a_2, r30.a_2, DriveMapper> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): DriveMapper {
        // Needs no lookups; a fresh DriveMapper is created on every invoke.
        return DriveMapperImpl()
    }
}
