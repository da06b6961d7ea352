/*
 * Node of a tree whose children form a doubly linked list through previous and next, with the
 * parent tracking firstChild and lastChild. appendChild and insertAfter both detach the moved node
 * first, so a node can be moved from anywhere without leaving stale links. detach keeps the old
 * parent's end pointers correct.
 */
package unnamed;

public abstract class TreeNode {
    public TreeNode parent = null;
    public TreeNode firstChild = null;
    public TreeNode lastChild = null;
    public TreeNode previous = null;
    public TreeNode next = null;

    public abstract void accept(EventVisitor visitor);

    public final void appendChild(final TreeNode child) {
        child.detach();
        child.setParent(this);
        if (this.lastChild != null) {
            this.lastChild.next = child;
            child.previous = this.lastChild;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }

    public TreeNode getParent() {
        return this.parent;
    }

    /**
     * This node must have a parent whenever the inserted sibling becomes last; otherwise the
     * lastChild update throws NullPointerException.
     */
    public final void insertAfter(final TreeNode sibling) {
        sibling.detach();
        sibling.next = this.next;
        if (sibling.next != null) {
            sibling.next.previous = sibling;
        }
        sibling.previous = this;
        this.next = sibling;
        sibling.parent = this.parent;
        if (sibling.next == null) {
            sibling.parent.lastChild = sibling;
        }
    }

    public void setParent(final TreeNode parent) {
        this.parent = parent;
    }

    public String getName() {
        return "";
    }

    /**
     * Unlinks only this node; its own children stay attached, so the whole subtree moves with it.
     */
    public final void detach() {
        if (this.previous != null) {
            this.previous.next = this.next;
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
        if (this.next != null) {
            this.next.previous = this.previous;
        } else if (this.parent != null) {
            this.parent.lastChild = this.previous;
        }
        this.parent = null;
        this.next = null;
        this.previous = null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" + this.getName() + "}";
    }
}
