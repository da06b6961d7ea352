package com.zalnovik.learning.services

/** The server refused a request (non-success status); the message is the server's. */
class UnsuccessfulRequestException(message: String) : Exception(message)

/** The server answered, but without the data the request expects. */
class InvalidResponseException(message: String) : Exception(message)

/** A signed-in request was refused as unauthorised: the session's token is no longer good. */
class TokenAuthenticationFailedException(message: String) : Exception(message)
