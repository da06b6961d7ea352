/*
 * Abstract subclass of BufferDecoder that declares no members of its own.
 */
package unnamed;

public abstract class BaseOrder extends BufferDecoder {
}
