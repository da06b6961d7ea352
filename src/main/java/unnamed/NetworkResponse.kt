package unnamed

/** Holds the result of a network request. */
data class NetworkResponse(
  /** The response-code result of the request. */
  val code: Int = 200,
  /** Time captured before a request was made. */
  val requestMillis: Long = 0L,
  /** Time captured after a response came back. */
  val responseMillis: Long = 0L,
  /** Response headers. */
  val headers: NetworkHeaders = NetworkHeaders.EMPTY,
  /** Response body. */
  val body: SourceBody? = null,
  /** Network-delegate layer. */
  val delegate: Any? = null
)
