/*
 * Finds a class's ViewModel type by reflection. It looks first among the type arguments of the
 * direct generic superclass, then among the bounds of the class's own type parameters, and falls
 * back to ViewModel itself.
 */
package lib.core.common.util;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Finds the ViewModel class that a data-binding base class is declared with.
 */
public class TagUtil {

    public static Class<?> getViewModelClass(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        // Reached when the superclass names none, as in a class declared with VM extends
        // SomeViewModel, where the subtype appears only as a bound.
        for (TypeVariable<?> variable : cls.getTypeParameters()) {
            for (Type bound : variable.getBounds()) {
                if (bound instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) bound)) {
                    return (Class<?>) bound;
                }
            }
        }
        return ViewModel.class;
    }
}
