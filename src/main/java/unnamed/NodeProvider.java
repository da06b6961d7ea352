/*
 * Declares one getter that returns a node object to its callers.
 */
package unnamed;

public interface NodeProvider {
    androidx.compose.ui.d.c getNode();
}
