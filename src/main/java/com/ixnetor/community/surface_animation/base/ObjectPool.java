/*
 * Pool that hands out released objects oldest first and calls create() only when none are free;
 * release returns an object for reuse. Both operations go through one lock, and release does not
 * check for duplicates.
 */
package com.ixnetor.community.surface_animation.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 简单的对象池
 */
public abstract class ObjectPool<T> {
	private List<T> objects = Collections.synchronizedList(new ArrayList<T>());
	private Object lock = new Object();

	public T alloc() {
		synchronized (lock) {
			if (objects.isEmpty()) {
				return create();
			}
			T obj = objects.get(0);
			objects.remove(0);
			return obj;
		}
	}

	protected abstract T create();

	public void release(T obj) {
		synchronized (lock) {
			objects.add(obj);
		}
	}
}
