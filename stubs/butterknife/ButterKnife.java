// Stand-in for the ButterKnife runtime: binds a target through its hand-written <Target>_ViewBinding class.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Constructs {@code <TargetClass>_ViewBinding(target, source)}; a target without one binds nothing. */
    public static Unbinder bind(Object target, View source) {
        Class<?> cls = target.getClass();
        Class<?> binding;
        try {
            // Only the exact class is tried, and the first public constructor is taken;
            // ButterKnife also tries superclasses and looks for the (target, View) constructor.
            binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return new Unbinder() {
            };
        }
        try {
            Constructor<?> constructor = binding.getConstructors()[0];
            return (Unbinder) constructor.newInstance(target, source);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Unable to create binding for " + cls.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding for " + cls.getName(), e);
        }
    }
}
