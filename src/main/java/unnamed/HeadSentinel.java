/*
 * Holds one static node whose toString is "<Head>" and whose field e is set to -1.
 */
package unnamed;

public final class HeadSentinel {
  public static final androidx.compose.ui.d.c HEAD;

  static {
    androidx.compose.ui.d.c node = new androidx.compose.ui.d.c() {
      @Override
      public final String toString() {
        return "<Head>";
      }
    };
    node.e = -1;
    HEAD = node;
  }
}
