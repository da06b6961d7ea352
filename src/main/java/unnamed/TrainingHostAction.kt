/*
 * Looks up the host service for the host, then always returns HostServiceResult.DEFAULT; the cast
 * throws if the lookup yields another type.
 */
package unnamed

class TrainingHostAction(val host: TrainingHost) : () -> Any {
  override fun invoke(): Any {
    val key = LookupKeys.HOST_SERVICE
    val service = ServiceLookup.find(host, key) as HostService
    return HostServiceResult.DEFAULT
  }
}
