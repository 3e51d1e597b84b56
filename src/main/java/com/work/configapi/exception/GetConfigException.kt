package com.work.configapi.exception

/** Исключение возникшее в результате получения конфигурации приложения.  */
class GetConfigException(message: String) : Throwable(message)
