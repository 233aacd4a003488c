/** Stand-in for greenrobot's EventBus under its real name, with the shrunk members the app calls: delivers events to the annotated methods of registered objects. */
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** getDefault. */
    public static EventBus a() {
        return DEFAULT;
    }

    /** Registers the subscriber's @Subscribe methods; sticky ones get the kept events they take at once. */
    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getParameterTypes().length == 1
                    && (method.isAnnotationPresent(Subscribe.class) || method.isAnnotationPresent(m.class))) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        List<Object> sticky;
        synchronized (this) {
            subscribers.put(subscriber, methods);
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (Method method : methods) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null ? subscribe.sticky() || subscribe.b() : method.getAnnotation(m.class).b()) {
                for (Object event : sticky) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        deliver(subscriber, method, event);
                    }
                }
            }
        }
    }

    /** register. */
    public void a(Object subscriber) {
        register(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** unregister. */
    public void b(Object subscriber) {
        unregister(subscriber);
    }

    /** Delivers event to every registered method whose parameter type it is an instance of. */
    public void post(Object event) {
        Map<Object, List<Method>> current;
        synchronized (this) {
            current = new LinkedHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : current.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    /** post. */
    public void c(Object event) {
        post(event);
    }

    /** postSticky: keeps event as the last of its type, then posts it. */
    public void d(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /** getStickyEvent. */
    public synchronized <T> T a(Class<T> eventType) {
        return eventType.cast(stickyEvents.get(eventType));
    }

    public synchronized <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }

    /** removeStickyEvent. */
    public <T> T b(Class<T> eventType) {
        return removeStickyEvent(eventType);
    }

    private void deliver(Object subscriber, Method method, Object event) {
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        if (subscribe != null && subscribe.threadMode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> invoke(subscriber, method, event));
        } else {
            invoke(subscriber, method, event);
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e("EventBus", "Could not dispatch event " + event.getClass() + " to " + method, e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
