package unnamed;

import java.io.Serializable;

/**
 * SixArgFunction - Represents a function with six arguments.
 */
public interface SixArgFunction extends FunctionType {
    /**
     * Only the sixth parameter is typed Serializable; the other five accept any object.
     */
    Object combine(Object a, Object b, Object c, Object d, Object e, Serializable f);

}
