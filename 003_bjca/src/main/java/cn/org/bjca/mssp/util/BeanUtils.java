/*
 * Copies matching bean properties from src to dest using java.beans introspection. Source getters
 * are indexed by property name; then each destination setter with a matching name is fed the
 * source value when its type fits, and is skipped when it does not.
 */
package cn.org.bjca.mssp.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;

public class BeanUtils {

    /**
     * A null src or dest, an introspection error, or a getter or setter that throws all come out
     * as a RuntimeException wrapping the cause. Properties already copied before the failure stay
     * copied.
     */
    public static void copyProperties(Object dest, Object src) {
        try {
            Map<String, PropertyDescriptor> readable = new HashMap<String, PropertyDescriptor>();
            for (PropertyDescriptor from : Introspector.getBeanInfo(src.getClass()).getPropertyDescriptors()) {
                if (from.getReadMethod() != null) {
                    readable.put(from.getName(), from);
                }
            }
            for (PropertyDescriptor to : Introspector.getBeanInfo(dest.getClass()).getPropertyDescriptors()) {
                PropertyDescriptor from = readable.get(to.getName());
                if (from == null || to.getWriteMethod() == null) {
                    continue;
                }
                Object value = from.getReadMethod().invoke(src);
                // Turns a primitive property type into its wrapper so that isInstance works on
                // boxed values: int gives Integer, while String stays String.
                Class<?> type = MethodType.methodType(to.getPropertyType()).wrap().returnType();
                // Null is written only to non-primitive setters. An Integer 5 passes the check for
                // an int setter and is unboxed by invoke, while a Long 5 bound for an int setter
                // fails it and falls through.
                if (value == null ? !to.getPropertyType().isPrimitive() : type.isInstance(value)) {
                    to.getWriteMethod().invoke(dest, value);
                } else if (type == String.class && (value instanceof Number || value instanceof Boolean || value instanceof Character)) {
                    to.getWriteMethod().invoke(dest, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("属性复制错误", e);
        }
    }
}
