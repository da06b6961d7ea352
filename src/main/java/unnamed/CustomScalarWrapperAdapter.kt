/*
 * Wraps a dc2 so values read come back inside Hi2.b, and writes hand value.a to the wrapped
 * adapter.
 */
package unnamed

class CustomScalarWrapperAdapter<T>(
    private val wrappedAdapter: dc2<T>
) : O2<Hi2.b<T>> {
  public override fun fromJson(reader: ul1, customScalarAdapters: ng0):
      Hi2.b<T> = Hi2.b(wrappedAdapter.fromJson(reader, customScalarAdapters))

  public override fun toJson(
    writer: wl1,
    customScalarAdapters: ng0,
    `value`: Hi2.b<T>
  ): Unit = wrappedAdapter.toJson(writer, customScalarAdapters, value.a)
}
