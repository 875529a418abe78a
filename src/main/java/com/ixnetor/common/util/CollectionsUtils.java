package com.ixnetor.common.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 集合工具
 */
public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Drops the repeated elements (by equals) from the list itself, keeping each first one in its
     * place, and returns the list.
     */
    public static <T> List<T> removeDuplicate(List<T> list) {
        if (list == null) {
            return null;
        }
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Where item goes in list, sorted by comparator between the indexes low and high (both
     * included), so that the list stays sorted: after the elements that compare equal to it. The
     * answer lies between low and high + 1.
     */
    public static <T> int binaryInsert(List<T> list, T item, int low, int high, Comparator<? super T> comparator) {
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (comparator.compare(item, list.get(mid)) < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return low;
    }
}
