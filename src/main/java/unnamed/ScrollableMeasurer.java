/*
 * Builder subtype that only passes the given message to its superclass constructor.
 */
package unnamed;

public final class ScrollableMeasurer extends GeneratedBuilder implements MessageLiteSchema {
   public ScrollableMeasurer(GeneratedMessageLite2 message) {
      super(message);
   }
}
