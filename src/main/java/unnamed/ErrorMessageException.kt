/*
 * Exception carrying only a message, passing null as BaseError's second argument.
 */
package unnamed

class ErrorMessageException(message: String) : BaseError(message, null)
