/*
 * Adds no members, so an implementation provides only the inherited Flow source.
 */
package app.repository

interface ExtendedDataSourceProvider : DataSourceProvider
