/*
 * Inflates a class's ViewBinding by reflection. findBindingClass climbs the superclass chain to
 * the first ViewBinding type argument, and invoke then calls that binding's static inflate with
 * the one-argument or the parent-taking signature. A reflection failure becomes an
 * IllegalStateException, and a class naming no binding gets an IllegalArgumentException.
 */
package lib.core.common.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the ViewBinding named as a type argument of a class's generic superclasses, through the
 * binding's static inflate methods.
 */
public class ViewBindingInflater {

    public static <T extends ViewBinding> T inflate(Class<?> cls, LayoutInflater inflater) {
        return invoke(cls, new Class<?>[]{LayoutInflater.class}, inflater);
    }

    public static <T extends ViewBinding> T inflateWithParent(Class<?> cls, LayoutInflater inflater, ViewGroup parent) {
        // Passing false builds the view with the parent's layout params but does not add it to the
        // parent.
        return invoke(cls, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, parent, false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewBinding> T invoke(Class<?> cls, Class<?>[] types, Object... args) {
        try {
            // The null receiver works because inflate is static; the unchecked cast means a wrong
            // T fails only where the caller uses the result.
            return (T) findBindingClass(cls).getMethod("inflate", types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate the binding of " + cls.getName(), e);
        }
    }

    /**
     * The first ViewBinding class among the type arguments, walking up from cls.
     */
    public static Class<?> findBindingClass(Class<?> cls) {
        // Each level's own generic superclass is checked. For C extends B and B extends
        // Base<XBinding>, C's superclass B has no arguments, so the loop moves to B and finds
        // XBinding.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalArgumentException(cls.getName() + " names no ViewBinding type");
    }
}
