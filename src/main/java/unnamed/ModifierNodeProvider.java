/*
 * Extends d.b with a single method that returns an ItemDetail2.
 */
package unnamed;

public interface ModifierNodeProvider extends androidx.compose.ui.d.b {
    ItemDetail2 createNode();
}
