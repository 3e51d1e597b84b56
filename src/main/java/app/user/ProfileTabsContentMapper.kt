package app.user

/** The profile tabs view model's name for the mapper that Koin builds (UserItemsMapperImpl). */
typealias ProfileTabsContentMapper = UserItemsMapperImpl
