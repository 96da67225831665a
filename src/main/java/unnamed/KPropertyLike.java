package unnamed;

/**
 * One entry of a property table (PropertyTable.properties, SemanticsActions.PROPERTIES,
 * FieldDefs.FIELDS): the delegated property a setter stands for, read only for its place in the
 * table.
 */
public interface KPropertyLike {
    String getName();
}
