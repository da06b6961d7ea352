/*
 * Abstract class with no members of its own; it only makes its subclasses RecordMarker
 * implementations.
 */
package unnamed;

public abstract class AbstractRecordBase implements RecordMarker {}
