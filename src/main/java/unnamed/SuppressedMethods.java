/*
 * Finds Throwable's public addSuppressed and getSuppressed methods by reflection once, at class
 * load. Each field is null when no matching method is found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        int i = 0;
        Method method;
        Method addMethod;
        while (true) {
            // method doubles as the getSuppressed result, so it must start as null before the
            // second search.
            method = null;
            if (i >= length) {
                // Running past the last method without a match leaves addMethod null, so
                // addSuppressedMethod is null.
                addMethod = null;
                break;
            }
            addMethod = methods[i];
            if (Objects2.areEqual(addMethod.getName(), "addSuppressed")) {
                Class[] parameterTypes = addMethod.getParameterTypes();
                // Accepts only the overload with exactly one parameter of type Throwable.
                if (Objects2.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = addMethod;
        int length2 = methods.length;
        int i2 = 0;
        while (i2 < length2) {
            Method candidate = methods[i2];
            // getSuppressed is matched by name alone, taking the first public method with that
            // name.
            if (Objects2.areEqual(candidate.getName(), "getSuppressed")) {
                method = candidate;
                break;
            }
            i2++;
        }
        getSuppressedMethod = method;
    }
}
