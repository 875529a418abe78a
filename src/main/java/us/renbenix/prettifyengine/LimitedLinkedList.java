/*
 * A LinkedList that drops its last element before each front, back or indexed insert once it is at
 * its size limit, so add keeps the newest items at the front.
 */
package us.renbenix.prettifyengine;

import java.util.LinkedList;

/**
 * 用于限制size的 LinkedList.
 * 扩展 LinkedList，重点处理了 add 方法，确保集合中的元素不超过maxSize
 */
public class LimitedLinkedList<T> extends LinkedList<T> {

    /** 集合的最大容量 */
    private int mMaxSize = 0;

    public LimitedLinkedList(int maxSize) {
        mMaxSize = maxSize;
    }

    @Override
    public boolean add(T object) {
        addFirst(object);
        return true;
    }

    @Override
    public void addFirst(T object) {
        trimToMaxSize();
        super.addFirst(object);
    }

    @Override
    public void addLast(T object) {
        trimToMaxSize();
        super.addLast(object);
    }



    @Override
    public void add(int index, T element) {
        trimToMaxSize();
        super.add(index, element);
    }

    private void trimToMaxSize() {
        int size = size();
        // Example with limit 40: a full list of 40 loses its last element, then the insert brings
        // it back to 40.
        if (size == mMaxSize) {
            removeLast();
        }
    }
}
