package app.verification3

/** What [app.repository.SettingsLoader] loads: the registration documents. */
typealias Settings = UserAgreementDocs
