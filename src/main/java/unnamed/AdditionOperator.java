/*
 * Rule for the '+' operator: reduce gives how much a matching opener and closer pair consumes, and
 * wrapRange groups the nodes between them under one new wrapper node.
 */
package unnamed;

public final class AdditionOperator implements OperatorRule {
    public final int precedence;
    public final NodeFactory nodeFactory;

    public AdditionOperator(int precedence, NodeFactory nodeFactory) {
        this.precedence = precedence;
        this.nodeFactory = nodeFactory;
    }

    @Override
    public final int getPrecedence() {
        return this.precedence;
    }

    @Override
    public final int reduce(Token opener, Token closer) {
        // Both tokens need at least precedence length; e.g. precedence 2 with token lengths 3 and
        // 2 gives 2, while lengths 1 and 3 give 0.
        return opener.length >= this.precedence && closer.length >= this.precedence ? this.precedence : 0;
    }

    @Override
    public final void wrapRange(NodeList opener, NodeList closer, int count) {
        TreeNode wrapper = new ListNodeWrapper(this.nodeFactory);

        TreeNode next;
        for(TreeNode node = opener.next; node != null && node != closer; node = next) {
            // Next is read before appendChild takes the node, so the walk resumes from the node's
            // original successor and stops at closer or at the end of the list.
            next = node.next;
            wrapper.appendChild(node);
        }

        opener.insertAfter(wrapper);
    }

    @Override
    public final char textSymbol() {
        return '+';
    }

    @Override
    public final char symbol() {
        return '+';
    }
}
