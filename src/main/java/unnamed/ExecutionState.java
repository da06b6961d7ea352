/*
 * Four execution states declared in the order UNKNOWN, NONE, READY, FIRED; ordinal() follows that
 * order.
 */
package unnamed;

public enum ExecutionState {

    UNKNOWN,

    NONE,

    READY,

    FIRED
}
