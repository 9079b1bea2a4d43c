// Stand-in for Icepick (not served by the registry): saves the @State fields of a target and its
// superclasses into a Bundle and restores them, by reflection instead of generated code. Field
// values must be Serializable (primitives box to Serializable types).
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;

public class Icepick {

    public static void saveInstanceState(Object target, Bundle state) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(State.class)) {
                        field.setAccessible(true);
                        state.putSerializable(c.getName() + "." + field.getName(), (Serializable) field.get(target));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    String key = c.getName() + "." + field.getName();
                    if (field.isAnnotationPresent(State.class) && state.containsKey(key)) {
                        field.setAccessible(true);
                        field.set(target, state.getSerializable(key));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
