/*
 * Holds one container whose type is fixed at construction: an ArrayList when kind is 1, and an
 * AccessOrderMap for any other value, including 0 or negatives.
 */
package unnamed;

import java.util.ArrayList;

public final class ContainerHolder {
    public final Object container;

    public ContainerHolder(int kind) {
        switch (kind) {
            case 1:
                container = new ArrayList<>();
                return;
            default:
                container = new AccessOrderMap(5, 1.0F, false);
                return;
        }
    }
}
