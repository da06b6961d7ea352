/*
 * Finds the first UserInfoItem in a depth-first search of a node and its descendants, memoizing
 * each node's answer, including null.
 */
package unnamed;

import java.util.HashMap;

public final class UseCaseResolver {
    public final HashMap<TreeNode, UserInfoItem> resolvedCache = new HashMap<>();

    public final UserInfoItem resolve(TreeNode node) {
        HashMap<TreeNode, UserInfoItem> map = resolvedCache;
        if (map.containsKey(node)) {
            return map.get(node);
        }
        UserInfoItem element = null;
        if (node instanceof UserInfoItem) {
            map.put(node, (UserInfoItem) node);
            return (UserInfoItem)node;
        }
        TreeNode sub = node.firstChild;
        // Children are tried in sibling order, and the search stops at the first hit. Because null
        // answers are cached too, a later lookup of a subtree without a match returns at once
        // through containsKey.
        while (sub != null && element == null) {
            element = resolve(sub);
            sub = sub.next;
        }
        map.put(node, element);
        return element;
    }
}
