package com.zalnovik.learning.services

/** A request was not sent because the device is offline. */
class NetworkOfflineException(message: String) : Exception(message)
