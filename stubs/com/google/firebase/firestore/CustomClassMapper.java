/**
 * Stand-in for Firestore's mapping between stored values and objects. Stored: String, Boolean,
 * Long, Double, Timestamp, GeoPoint, Map, List (a Date is kept as a Timestamp, other objects as a
 * map of their getters and public fields). Read back by reflection onto a class with a no-arg
 * constructor, through its setters or fields (names matched without case), with nested objects,
 * maps and lists by their declared generic types.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CustomClassMapper {
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        Object stored = toStored(data);
        if (!(stored instanceof Map)) throw new IllegalArgumentException("Invalid document data: " + data);
        return (Map<String, Object>) stored;
    }

    static Object toStored(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof FieldValue) return o;
        if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Timestamp) return new Timestamp(((Timestamp) o).getSeconds(), ((Timestamp) o).getNanoseconds());
        if (o instanceof Date) return new Timestamp((Date) o);
        if (o instanceof GeoPoint) return new GeoPoint(((GeoPoint) o).getLatitude(), ((GeoPoint) o).getLongitude());
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) map.put(String.valueOf(e.getKey()), toStored(e.getValue()));
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) o) list.add(toStored(item));
            return list;
        }
        // Annotations such as @Exclude and @PropertyName are not read here, unlike Firestore's
        // mapper, so every public getter and public field is stored under its own name; an enum
        // also lands here rather than being stored as its name string, as Firestore does.
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method m : o.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || m.getParameterCount() != 0
                        || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
                map.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), toStored(m.invoke(o)));
            }
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) map.put(f.getName(), toStored(f.get(o)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize object: " + o.getClass().getName(), e);
        }
        return map;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        Class<?> c = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        Type[] args = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        if (value == null) return c == boolean.class ? Boolean.FALSE : c.isPrimitive() ? convert(0L, c) : null;
        if (value instanceof List && c.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(convert(item, args[0]));
            return list;
        }
        if (value instanceof Map && c.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), convert(e.getValue(), args[args.length - 1]));
            return map;
        }
        if (c.isInstance(value) || c == boolean.class && value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // A long outside the int range is cut silently by intValue() here; Firestore's mapper
            // throws instead.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        if (value instanceof Timestamp && c == Date.class) return ((Timestamp) value).toDate();
        if (value instanceof Map) return toObject((Map<String, Object>) value, c);
        throw new IllegalArgumentException("Could not deserialize object: can't convert " + value.getClass().getName() + " to " + c.getName());
    }

    private static Object toObject(Map<String, Object> data, Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Method setter = null;
                for (Method m : c.getMethods()) {
                    if (m.getParameterCount() == 1 && m.getName().equalsIgnoreCase("set" + e.getKey())) setter = m;
                }
                if (setter != null) {
                    setter.invoke(object, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = field(c, e.getKey());
                if (field != null) field.set(object, convert(e.getValue(), field.getGenericType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize object to " + c.getName(), e);
        }
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
