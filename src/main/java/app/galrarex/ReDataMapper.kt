package app.galrarex

/** The mapper that the repository module registers; nothing gets it or calls a member of it. */
class ReDataMapper
