/*
 * Visitor node for a navigation event with a destination and a title. accept sends it to
 * visitNavigate.
 */
package unnamed;

public final class NavigateEvent extends Node {
   public String destination;
   public String title;

   public NavigateEvent() {
   }

   public NavigateEvent(String destination, String title) {
      this.destination = destination;
      this.title = title;
   }

   @Override
   public final void accept(EventVisitor visitor) {
      visitor.visitNavigate(this);
   }

   @Override
   public final String getName() {
      // A null field appears as the text null in the name.
      return "destination=" + this.destination + ", title=" + this.title;
   }
}
