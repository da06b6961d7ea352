/*
 * Delimiter rule that turns text between '~' runs into strikethrough. A pair is rejected when
 * either run has fewer than two characters. process moves the nodes between opener and closer
 * under a new StrikethroughNode, which is placed right after the opener.
 */
package unnamed;

public final class StrikethroughDelimiterProcessor implements OperatorRule {
    @Override
    public final void process(NodeList nodeList, NodeList closer, int i) {
        TreeNode strikethroughNode = new StrikethroughNode();
        TreeNode treeNode2 = nodeList.next;
        while (treeNode2 != null && treeNode2 != closer) {
            // The successor is read before appendChild, so the walk does not rely on the node's
            // links after it is re-parented.
            TreeNode treeNode3 = treeNode2.next;
            strikethroughNode.appendChild(treeNode2);
            treeNode2 = treeNode3;
        }
        nodeList.insertAfter(strikethroughNode);
    }

    @Override
    public final char getOpeningCharacter() {
        return '~';
    }

    @Override
    public final int getMinLength() {
        return 2;
    }

    @Override
    public final int getDelimiterUse(Token token, Token token2) {
        // For example, runs of 2 and 3 give 2, while runs of 1 and 2 give 0, so single tildes
        // never pair.
        if (token.length < 2 || token2.length < 2) {
            return 0;
        }
        return 2;
    }

    @Override
    public final char getClosingCharacter() {
        return '~';
    }
}
