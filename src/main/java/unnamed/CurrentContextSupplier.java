/*
 * Each provide call reads afresh from the ValueSource currently held by SupplierHolder.supplier.
 */
package unnamed;

public final class CurrentContextSupplier
  implements ValueProvider3
{
  @Override
  public final Object provide()
  {
    return ((ValueSource)SupplierHolder.supplier.get()).read();
  }
}
