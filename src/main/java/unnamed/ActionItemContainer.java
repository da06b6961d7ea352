/*
 * Wraps a LiteMessage by handing it to the MessageBuilder superclass constructor.
 */
package unnamed;

public final class ActionItemContainer extends MessageBuilder implements MessageLiteSchema {

   public ActionItemContainer(LiteMessage message) {
      super(message);
   }
}
