/*
 * A named singly linked list used to build a text form. head is a permanent empty node, and tail
 * starts there. toString walks the list from head.next and writes each value after the name,
 * comma-separated and inside braces.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class NamedLinkedList {

    public static class Node {
        @CheckForNull public Object value;
        @CheckForNull public Node next;
    }

    public static final class SentinelNode extends Node {
    }

    public final String name;
    /**
     * A dummy first node whose own value is never printed.
     */
    public final Node head =
            new Node();
    public Node tail = head;

    public NamedLinkedList(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(32).append(name).append('{');
        String separator = "";
        for (Node current = head.next; current != null; current = current.next) {
            Object value = current.value;
            boolean cast = current instanceof SentinelNode;
            result.append(separator);
            // Wrapping an array in a one-element array and stripping the outer brackets of
            // deepToString prints nested contents. For example, int[] {1, 2} becomes "[[1, 2]]",
            // which is trimmed to "[1, 2]". A null value prints as null.
            if (value == null || !value.getClass().isArray()) {
                result.append(value);
            } else {
                String arrayString = Arrays.deepToString(new Object[] {value});
                result.append(arrayString, 1, arrayString.length() - 1);
            }
            separator = ", ";
        }
        return result.append('}').toString();
    }
}
