/*
 * Reports whether an implementing object currently belongs to a list.
 */
package unnamed;

public interface ListMember {
    boolean isInList();
}
