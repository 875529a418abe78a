/*
 * Process-wide wrapper around an rxbus Bus that records which subscribers are registered, so a
 * repeated register or unregister only logs instead of reaching the bus twice. Posting goes
 * straight to the bus.
 */
package com.ixnetor.common.base;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;
import com.ixnetor.common.util.LogUtils;

import java.util.HashSet;
import java.util.Set;

public class EventBus {

    private static volatile EventBus instance;
    /**
     * ThreadEnforcer.ANY lets registering and posting happen from any thread.
     */
    private Bus rxBus = new Bus(ThreadEnforcer.ANY);
    private Set<Object> eventBusRecorder = new HashSet<>();

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    public static EventBus get() {
        if (null == instance) {
            synchronized (EventBus.class) {
                if (null == instance) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public synchronized void register(Object subcriber) {
        // Membership depends on the subscriber's equals and hashCode, and synchronized keeps the
        // check and the update together.
        boolean needRegister = !eventBusRecorder.contains(subcriber);
        if (needRegister) {
            eventBusRecorder.add(subcriber);
            rxBus.register(subcriber);
            LogUtils.i("register：" + subcriber.getClass().getSimpleName());
        } else {
            LogUtils.i("has registered event bus!");
        }
    }

    public synchronized void unregister(Object subcriber) {
        boolean needUnregister = eventBusRecorder.contains(subcriber);
        if (needUnregister) {
            rxBus.unregister(subcriber);
            eventBusRecorder.remove(subcriber);
            LogUtils.i("unregister：" + subcriber.getClass().getSimpleName());
        } else {
            LogUtils.i("needn't register");
        }
    }

    public void post(Object event) {
        rxBus.post(event);
    }

    public void post(String event, Object object) {
        rxBus.post(event, object);
    }

}
