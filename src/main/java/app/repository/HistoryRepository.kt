package app.repository

/** The bet history repository under the name the history tabs use. */
typealias HistoryRepository = LiveEventRepository
