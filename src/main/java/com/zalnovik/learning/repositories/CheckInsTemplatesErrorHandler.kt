package com.zalnovik.learning.repositories

import unnamed.Logger

internal class CheckInsTemplatesErrorHandler {
    fun handle(e: Throwable) {
        // Falls back to localizedMessage when message is null; the error is only logged.
        Logger.d("CheckInsRepository::upsertTemplates::${e.message ?: e.localizedMessage}")
    }
}
