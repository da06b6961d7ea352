package com.zalnovik.learning.repositories

import unnamed.Logger

internal class CheckInsTimezonesErrorHandler {
    fun handle(e: Throwable) {
        // Falls back to localizedMessage when message is null; the error is only logged.
        Logger.d("CheckInsRepository::upsertTimezones::${e.message ?: e.localizedMessage}")
    }
}
