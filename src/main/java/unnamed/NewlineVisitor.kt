package unnamed

/**
 * The cast throws ClassCastException for any node that is not a LineBreakNode.
 */
object NewlineVisitor : NodeVisitorAcceptor {
    override fun visit(visitor: MarkdownVisitor, node: TreeNode) {
        (node as LineBreakNode)
        // A line break always becomes exactly one '\n'.
        visitor.writer.append('\n')
    }
}
