package repositories

/** The standalone repository that the DI registers; nothing gets it or calls a member of it. */
class StandaloneRepositoryImpl
