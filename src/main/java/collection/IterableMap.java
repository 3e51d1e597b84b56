/*
 * Keeps key/value entries in a doubly linked list in insertion order, with head, tail and size
 * tracking the ends and the count. putIfAbsent appends only unseen keys, find walks the list by
 * key, and remove unlinks a node after telling every registered iterator about it. Iterators from
 * iterator() are registered so those still alive can step past a node being removed. equals,
 * hashCode and toString all walk the list through iterator().
 */
package collection;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Keys are live iterators, and the Boolean values carry no meaning. Because the keys are weak,
     * an iterator that nothing else holds can be dropped by the garbage collector without being
     * unregistered.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    public Node<K, V> head;

    public int size = 0;
    public Node<K, V> tail;

    /**
     * Walks from start toward the tail through next; retreat goes the other way and is used only
     * when the iterator's end node is removed.
     */
    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
        protected AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        public final Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }

        public final Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Iterates from current to end inclusive; subclasses choose the direction through advance and
     * retreat.
     */
    public static abstract class BaseIterator<K, V> extends SupportRemove<K, V> implements Iterator {
        public Node<K, V> end;
        public Node<K, V> current;

        public BaseIterator(Node<K, V> node, Node<K, V> node2) {
            end = node2;
            current = node;
        }

        public abstract Node<K, V> advance(Node<K, V> node);

        public final boolean hasNext() {
            return current != null;
        }

        public final Object next() {
            Node<K, V> node = current;
            Node<K, V> node2 = end;
            // Reaching the end node, or having no end at all, finishes the walk after returning
            // this node. For example, with A, B, C and end C, the calls return A, B and C, and
            // then hasNext is false.
            if (node == node2 || node2 == null) {
                current = null;
            } else {
                current = advance(node);
            }
            return node;
        }

        public abstract Node<K, V> retreat(Node<K, V> node);

        public final void supportRemove(@NonNull Node<K, V> node) {
            Node<K, V> node2 = end;
            // If the removed node is both the current and the end node, nothing is left to visit,
            // so iteration ends.
            if (node2 == node && node == current) {
                end = null;
                current = null;
            }
            // Pulls the end back one step so the walk stops before the removed node; for example,
            // removing C from A, B, C with end C moves end to B.
            if (end == node) {
                end = retreat(end);
            }
            // Skips a removed current node, or stops instead if that node was also the end.
            if (current == node) {
                Node<K, V> node3 = end;
                if (current == node3 || node3 == null) {
                    current = null;
                } else {
                    current = advance(current);
                }
            }
        }
    }

    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
        protected DescendingIterator() {
            super(null, null);
        }

        public final Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }

        public final Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Single-step cursor that starts before head. When its cursor node is removed, it steps back
     * to that node's predecessor, or to the beginning state, so the next call resumes at the node
     * that followed.
     */
    public final class ListenerIterator extends SupportRemove<K, V> implements Iterator {
        public boolean beginning = true;
        public Node<K, V> cursor;

        @Override
        public final void supportRemove(@NonNull Node<K, V> node) {
            Node<K, V> node2 = cursor;
            if (node == node2) {
                Node<K, V> node3 = node2.prev;
                cursor = node3;
                beginning = node3 == null;
            }
        }

        @Override
        public final boolean hasNext() {
            boolean z = false;
            if (beginning) {
                if (IterableMap.this.head != null) {
                    z = true;
                }
                return z;
            }
            Node<K, V> node = cursor;
            if (!(node == null || node.next == null)) {
                z = true;
            }
            return z;
        }

        @Override
        public final Object next() {
            if (beginning) {
                beginning = false;
                cursor = IterableMap.this.head;
            } else {
                Node<K, V> node = cursor;
                cursor = node != null ? node.next : null;
            }
            return cursor;
        }
    }

    // Told about a node before it is unlinked, so live iterators can step past it.
    public static abstract class SupportRemove<K, V> {
        public abstract void supportRemove(@NonNull Node<K, V> node);
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;

        @NonNull
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(@NonNull K k, @NonNull V v) {
            key = k;
            value = v;
        }

        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Node)) {
                return false;
            }
            Node node = (Node) object;
            return key.equals(node.key) && value.equals(node.value);
        }

        @NonNull
        public final K getKey() {
            return key;
        }

        @NonNull
        public final V getValue() {
            return value;
        }

        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @NonNull
        public final String toString() {
            return key + "=" + value;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IterableMap)) {
            return false;
        }
        IterableMap iterableMap = (IterableMap) object;
        // Sizes are compared first. After that, entries are compared pairwise in list order, so
        // two maps holding the same entries inserted in a different order are not equal.
        if (size != iterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = iterableMap.iterator();
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (!baseIterator.hasNext() || !((BaseIterator) it2).hasNext()) {
                return !baseIterator.hasNext() && !((BaseIterator) it2).hasNext();
            }
            Map.Entry entry = (Map.Entry) baseIterator.next();
            Object next = ((BaseIterator) it2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
    }

    /**
     * Linear scan from head that compares keys with equals and returns null when no node matches;
     * CachingIterableMap replaces it with a hash lookup.
     */
    public Node<K, V> find(K k) {
        Node<K, V> node = head;
        while (node != null && (!node.key.equals(k))) {
            node = node.next;
        }
        return node;
    }

    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (!baseIterator.hasNext()) {
                return i;
            }
            // Sums entry hashes, so the result ignores order; for example, entry hashes 3 and 4
            // give 7.
            i += ((Map.Entry) baseIterator.next()).hashCode();
        }
    }

    @NonNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(head, tail);
        iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    /**
     * If the key is present, returns the existing value and leaves it unchanged; otherwise appends
     * a new tail node and returns null.
     */
    public V putIfAbsent(@NonNull K k, @NonNull V v) {
        Node<K, V> node = find(k);
        if (node != null) {
            return node.value;
        }
        Node<K, V> node2 = new Node<>(k, v);
        size++;
        Node<K, V> node3 = tail;
        if (node3 == null) {
            head = node2;
            tail = node2;
        } else {
            node3.next = node2;
            node2.prev = tail;
            tail = node2;
        }
        return null;
    }

    public V remove(@NonNull K k) {
        Node<K, V> node = find(k);
        if (node == null) {
            return null;
        }
        size--;
        // Every registered iterator is notified while the node still has its links, because their
        // advance and retreat read next and prev.
        WeakHashMap<SupportRemove<K, V>, Boolean> weakHashMap = iterators;
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((SupportRemove) it.next()).supportRemove(node);
            }
        }
        // Relinks the neighbours; a missing prev or next means the node was the head or the tail,
        // which then moves to its neighbour.
        Node<K, V> node2 = node.prev;
        if (node2 != null) {
            node2.next = node.next;
        } else {
            head = node.next;
        }
        Node<K, V> node3 = node.next;
        if (node3 != null) {
            node3.prev = node2;
        } else {
            tail = node2;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces, for example, [a=1, b=2], using Node.toString for each entry.
        sb.append("[");
        Iterator it = iterator();
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (baseIterator.hasNext()) {
                sb.append(((Map.Entry) baseIterator.next()).toString());
                if (baseIterator.hasNext()) {
                    sb.append(", ");
                }
            } else {
                sb.append("]");
                return sb.toString();
            }
        }
    }
}
