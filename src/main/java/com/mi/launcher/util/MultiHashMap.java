package com.mi.launcher.util;

import java.util.ArrayList;
import java.util.HashMap;

/** A map from a key to the list of values added under it. */
public class MultiHashMap<K, V> extends HashMap<K, ArrayList<V>> {
    public MultiHashMap() {
    }

    public MultiHashMap(int capacity) {
        super(capacity);
    }

    /** Adds the value to the key's list, making the list when it is the key's first value. */
    public void addToList(K key, V value) {
        ArrayList<V> list = get(key);
        if (list == null) {
            list = new ArrayList<>();
            put(key, list);
        }
        list.add(value);
    }
}
