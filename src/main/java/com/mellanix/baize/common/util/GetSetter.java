/*
 * Reads and writes an object's properties by name through reflection. The constructor indexes the
 * object's public no-argument get/is methods and one-argument set methods by method name. get and
 * set build the accessor name from the property name and look it up in that index. set passes the
 * value through the TypeConvertorFactory for the setter's parameter type before invoking it.
 * Unknown properties are ignored: get returns null and set does nothing.
 */
package com.mellanix.baize.common.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class GetSetter {

    private final Object obj;

    private final Map<String, Method> getSetMethodMap;

    private final TypeConvertorFactory typeConvertorFactory;

    public GetSetter(Object obj, TypeConvertorFactory typeConvertorFactory) {
        this.obj = obj;
        // Rejects a null target with NullPointerException before any methods are scanned.
        Objects.requireNonNull(obj);
        this.getSetMethodMap = new HashMap<>();
        // getMethods includes inherited public methods, so getClass from Object is indexed as
        // well.
        for (Method method : obj.getClass().getMethods()) {
            String methodName = method.getName();
            if ((methodName.startsWith("get") || methodName.startsWith("is"))
                    && method.getParameterCount() == 0) {
                // Keys are bare method names, so overloads sharing a name keep whichever one
                // getMethods lists last, and getMethods gives no fixed order.
                getSetMethodMap.put(method.getName(), method);
            }
            if (methodName.startsWith("set") && method.getParameterCount() == 1) {
                getSetMethodMap.put(method.getName(), method);
            }
        }
        this.typeConvertorFactory = typeConvertorFactory;
    }

    private Method getGetMethod(String name) {
        // A get accessor wins over an is accessor for the same property.
        Method method = getSetMethodMap.get(catGetMethodName(name));
        if (Objects.nonNull(method)) {
            return method;
        }
        return getSetMethodMap.get(catIsMethodName(name));
    }

    private Method getSetMethod(String name) {
        return getSetMethodMap.get(catSetMethodName(name));
    }

    public Object get(String name) {
        Method getMethod = getGetMethod(name);
        if (Objects.isNull(getMethod)) {
            // To callers, a missing getter and a getter returning null look the same.
            return null;
        }
        try {
            return getMethod.invoke(obj);
        } catch (Exception e) {
            // Reflection failures, including exceptions thrown inside the getter, are rethrown
            // wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public void set(String name, Object value) {
        Method setMethod = getSetMethod(name);
        if (Objects.isNull(setMethod)) {
            return;
        }
        try {
            // The factory receives the raw value and the setter's single parameter type, and its
            // result is passed as the argument.
            setMethod.invoke(obj, typeConvertorFactory.convert(value, setMethod.getParameterTypes()[0]));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String catGetMethodName(String name) {
        // The lookup key is "get" followed by the name as returned by StringUtils.upcaseAt at
        // index 0.
        return "get" + StringUtils.upcaseAt(name, 0);
    }

    private String catIsMethodName(String name) {
        return "is" + StringUtils.upcaseAt(name, 0);
    }

    private String catSetMethodName(String name) {
        return "set" + StringUtils.upcaseAt(name, 0);
    }
}
