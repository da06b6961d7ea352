/*
 * MessageBuilder subclass for a MessageBase that also implements MessageLiteSchema and adds no
 * members of its own.
 */
package unnamed;

public final class WrappedView extends MessageBuilder implements MessageLiteSchema {
   public WrappedView(MessageBase message) {
      super(message);
   }
}
