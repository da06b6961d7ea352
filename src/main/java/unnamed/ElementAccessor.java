/*
 * Gives indexed access to an IndexedCollection's element array, as an inner iterator bound to that
 * collection. elementAt(i) reads elementArray()[i], so an index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ElementAccessor
  extends IndexedCollection<Object, Object>.ArrayIterator<Object>
{
  public final IndexedCollection collection;
  
  public ElementAccessor(IndexedCollection paramIndexedCollection)
  {
    paramIndexedCollection.super();
    collection = paramIndexedCollection;
  }
  
  @Override
  public final Object elementAt(int paramInt)
  {
    return collection.elementArray()[paramInt];
  }
}
