/*
 * Wraps a Java Class and reports Kotlin-style qualified and simple names for it, taking mapped
 * names from DpSizeConverter and falling back to the Java names otherwise. Arrays of mapped
 * primitives get the mapped name plus an Array suffix, and other arrays get the plain Array names.
 * Equality and hashing both go through ClassIdentity.identityOf, so two wrappers compare by that
 * identity. A static table built at class load maps each of the 23 listed function classes to its
 * position in the list.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReferenceImpl implements ClassReference {
    /**
     * Filled once in the static block: the keys are the listed Class objects and the values are
     * their boxed Integer positions.
     */
    public static final Map classIds;
    public Class jClass;

    static {
        // Maps each function arity class to its index
        Iterable classes = NodeChain.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class,
                Function4.class, Function5.class, SixArgFunction.class, ItemSource.class, Function8.class,
                Function9.class, Function10.class, Function11.class, Function12.class, Function13.class,
                Function14.class, Function15.class, Function16.class, Function17.class, Function18.class,
                Function19.class, Function20.class, Function21.class, Function22.class});
        // Maps each class in the list to its zero-based position, so Function0 maps to 0 and the 23rd
        // entry, Function22, maps to 22. A duplicate class would keep only one of its indices.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classes, 10));
        int index = 0;
        for (Object element : classes) {
            int nextIndex = index + 1;
            // A negative index means the int counter wrapped past Integer.MAX_VALUE;
            // NodeChain.throwIndexOverflow is called then, and throw null ends that path if the
            // call returns.
            if (index < 0) {
                NodeChain.throwIndexOverflow();
                throw null;
            }
            Class type = (Class) element;
            Integer boxedIndex = index;
            pairs.add(new Pair(type, boxedIndex));
            index = nextIndex;
        }
        classIds = MapUtils.toMap(pairs);
    }

    public final String getQualifiedName() {
        Class jClass = this.jClass;
        // Calling getClass throws a NullPointerException if jClass was never set, before any name
        // logic runs.
        jClass.getClass();
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        // Anonymous and local classes both get null as their qualified name.
        if (anonymousClass || jClass.isLocalClass()) {
            return null;
        }
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            // Only primitive component types are looked up. For int[] the mapped name of "int", if
            // there is one, gets "Array" appended; object arrays and unmapped primitives report
            // kotlin.Array.
            if (componentType.isPrimitive()) {
                String mapped = DpSizeConverter.kotlinQualifiedName(componentType.getName());
                if (mapped != null) {
                    name = mapped.concat("Array");
                }
            }
            if (name == null) {
                return "kotlin.Array";
            }
            return name;
        }
        // Non-array classes use the mapped Kotlin name when DpSizeConverter has one, and the Java
        // canonical name otherwise, which is itself null for classes that have none.
        String mapped = DpSizeConverter.kotlinQualifiedName(jClass.getName());
        if (mapped == null) {
            return jClass.getCanonicalName();
        }
        return mapped;
    }

    public final String getSimpleName() {
        Class jClass = this.jClass;
        jClass.getClass();
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        // Unlike getQualifiedName, local classes get a name here; only anonymous classes return
        // null.
        if (anonymousClass) {
            return null;
        }
        if (jClass.isLocalClass()) {
            String simpleName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            // A local class's name is cut after the name of its enclosing method or constructor
            // plus a dollar sign, so "run$Helper" inside method run gives "Helper". With neither
            // enclosing member, everything after the first '$' is kept, or the whole name if there
            // is no '$'.
            if (enclosingMethod != null) {
                return CharSearch.substringAfter(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return CharSearch.substringAfter(simpleName, enclosingConstructor.getName() + "$");
            }
            int index = CharSearch.indexOf(simpleName, '$', 0, 6);
            if (index == -1) {
                return simpleName;
            }
            index++;
            return simpleName.substring(index, simpleName.length());
        }
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            // Follows the same array rule as getQualifiedName but uses simple names, so unmapped
            // and object arrays report "Array".
            if (componentType.isPrimitive()) {
                String mapped = DpSizeConverter.kotlinSimpleName(componentType.getName());
                if (mapped != null) {
                    name = mapped.concat("Array");
                }
            }
            if (name == null) {
                return "Array";
            }
            return name;
        }
        String mapped = DpSizeConverter.kotlinSimpleName(jClass.getName());
        if (mapped == null) {
            return jClass.getSimpleName();
        }
        return mapped;
    }

    @Override
    public final boolean equals(Object o) {
        // Both sides are compared through ClassIdentity.identityOf; hashCode hashes the same
        // value, so equal wrappers hash alike.
        return o instanceof ClassReferenceImpl && ClassIdentity.identityOf(this).equals(ClassIdentity.identityOf((ClassReferenceImpl) o));
    }

    @Override
    public final int hashCode() {
        return ClassIdentity.identityOf(this).hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
