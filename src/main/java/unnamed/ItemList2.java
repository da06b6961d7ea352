/*
 * ArrayList of ElementNode that calls onRemoved on a node when clear, remove(int) or
 * remove(Object) drops it, and removeAll goes through remove(Object). set also keeps parents
 * linked: the incoming node leaves its old ElementLike and takes the outgoing node's slot and
 * index in that parent's childNodes. clone fills a new list with each node's copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collector;
import java.util.stream.Stream;

public final class ItemList2 extends ArrayList<ElementNode> {
    @Override
    public final void clear() {
        Iterator<ElementNode> it = iterator();
        while (it.hasNext()) {
            // Every node is notified before the backing storage is emptied.
            it.next().onRemoved();
        }
        super.clear();
    }

    @Override
    public final Object clone() {
        // Pre-sized to the current size. It adds each node's copy() result in the same order.
        ItemList2 itemList2 = new ItemList2(size());
        Iterator<ElementNode> it = iterator();
        while (it.hasNext()) {
            itemList2.add(it.next().copy());
        }
        return itemList2;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // Removes one element at a time through remove(Object) so each match gets onRemoved. Only
        // the first occurrence of each given element goes, so removing [a] from [a, a] leaves [a].
        boolean changed = false;
        for (Object obj : collection) {
            changed |= remove(obj);
        }
        return changed;
    }

    @Override
    public final boolean removeIf(Predicate<? super ElementNode> predicate) {
        // Removing through the iterator keeps the walk valid while elements are deleted. Returns
        // true if any element matched.
        Iterator<ElementNode> it = iterator();
        boolean changed = false;
        while (it.hasNext()) {
            if (predicate.test(it.next())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void replaceAll(UnaryOperator<ElementNode> unaryOperator) {
        // Uses set for each index so every replacement goes through the parent relinking in set.
        for (int i = 0; i < size(); i++) {
            set(i, unaryOperator.apply(get(i)));
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        Iterator<ElementNode> it = iterator();
        boolean changed = false;
        while (it.hasNext()) {
            // Drops every element the collection does not contain, and returns true if at least
            // one was dropped.
            if (!collection.contains((ElementNode) it.next())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final ElementNode remove(int i) {
        ElementNode elementNode = (ElementNode) super.remove(i);
        elementNode.onRemoved();
        return elementNode;
    }

    @Override
    public final boolean remove(Object obj) {
        // indexOf compares with equals, so the first equal node is removed and notified. Returns
        // false with no side effects when the node is absent.
        int index = indexOf(obj);
        if (index == -1) {
            return false;
        }
        ElementNode elementNode = (ElementNode) super.remove(index);
        elementNode.onRemoved();
        return true;
    }

    @Override
    public final ElementNode set(int i, ElementNode elementNode) {
        // The replacement must be non-null, and this is checked before the list slot changes.
        Checks.notNull(elementNode);
        ElementNode elementNode2 = (ElementNode) super.set(i, elementNode);
        elementNode2.getClass();
        // An outgoing node with no parent takes the incoming node's parent. After that a parent is
        // required.
        if (elementNode2.text == null) {
            elementNode2.text = elementNode.text;
        }
        Checks.notNull(elementNode2.text);
        ElementLike elementLike = elementNode2.text;
        elementLike.getClass();
        Checks.isTrue(elementNode2.text == elementLike);
        // Replacing a node with itself only rewrites the list slot. Otherwise the new node leaves
        // its old parent and fills the old node's index in this parent's childNodes, and the old
        // node loses its parent.
        if (elementNode2 != elementNode) {
            ElementLike elementLike2 = elementNode.text;
            if (elementLike2 != null) {
                elementLike2.removeChild(elementNode);
            }
            int index = elementNode2.index;
            elementLike.childNodes().set(index, elementNode);
            elementNode.text = elementLike;
            elementNode.index = index;
            elementNode2.text = null;
        }
        return elementNode2;
    }

    public ItemList2() {
    }

    public ItemList2(int i) {
        super(i);
    }

    @Override
    public final String toString() {
        // Maps each node to a string with NodeStringMapper and joins the results with a collector
        // built from the Joiner parts.
        Stream stream = stream().map(new NodeStringMapper());
        String[] strings = StringJoins.strings;
        Collector collector = Collector.of(new JoinerSupplier(), new JoinerAccumulator(), new JoinerCombiner(), new JoinerFinisher(), new Collector.Characteristics[0]);
        return (String) stream.collect(collector);
    }
}
