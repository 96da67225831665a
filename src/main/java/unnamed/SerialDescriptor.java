/*
 * A descriptor contract with three defaulted members (two return false, and getAnnotations returns
 * an empty list) plus abstract members, four of which take an element index and one a name.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialKind;

public interface SerialDescriptor {

    default boolean f() {
        return false;
    }

    default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    default boolean h() {
        return false;
    }

    SerialKind a();

    int b(String name);

    String c();

    int d();

    String e(int index);

    List i(int index);

    SerialDescriptor j(int index);

    boolean k(int index);
}
