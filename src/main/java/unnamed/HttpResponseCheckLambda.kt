package unnamed

/** Runs [block] only for responses with a 2xx or 304 status code. */
internal fun httpResponseCheck(
  block: suspend (NetworkResponse) -> Any?,
): suspend (NetworkResponse) -> Any? = { response ->
  val code = response.code
  if ((200 > code || code >= 300) && code != 304) {
    // Any other status, including 1xx and every 3xx except 304, throws before block runs.
    throw HttpException("HTTP " + response.code)
  }
  block(response)
}
