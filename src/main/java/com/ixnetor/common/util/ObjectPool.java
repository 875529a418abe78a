/*
 * Thread-shared pool that returns released objects in first-in first-out order and calls the
 * subclass's create only when the list is empty. The lock makes alloc's empty check and removal
 * one atomic step. release does no checks, so an object released twice is held twice.
 */
package com.ixnetor.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：简单的对象池,多线程安全
 */
public abstract class ObjectPool<T> {
	private Object	   lock;
	private List<T>	   objects;
	
	protected abstract T create();
	
	public ObjectPool() {
		lock = new Object();
		objects = Collections.synchronizedList(new ArrayList<T>());
	}
	
	public T alloc() {
		synchronized (lock) {
			if (objects.isEmpty()) {
				return create();
			}
			T object = objects.get(0);
			objects.remove(0);
			return object;
		}
	}
	
	public void release(T t) {
		synchronized (lock) {
			objects.add(t);
		}
	}
	
	public void clear() {
		synchronized (lock) {
			objects.clear();
		}
	}
}
