/*
 * Adds a HashMap index from key to node on top of the linked map, so find is a hash lookup instead
 * of a list walk. putIfAbsent links and indexes each new node, and remove updates both structures.
 */
package collection;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class CachingIterableMap<K, V> extends IterableMap<K, V> {
    public final HashMap<K, Node<K, V>> cache = new HashMap<>();

    @Override
    public final Node<K, V> find(K k) {
        return this.cache.get(k);
    }

    @Override
    public final V putIfAbsent(@NonNull K k, @NonNull V v) {
        Node<K, V> node = find(k);
        if (node != null) {
            return node.value;
        }
        HashMap<K, Node<K, V>> hashMap = this.cache;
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
        hashMap.put(k, node2);
        return null;
    }

    @Override
    public final V remove(@NonNull K k) {
        V remove = super.remove(k);
        // Runs after super.remove because that method's find reads this cache; clearing the cache
        // first would make find miss and leave the node linked.
        this.cache.remove(k);
        return remove;
    }
}
