/*
 * Interface that adds no members to SourceBase and only gives it a separate type name.
 */
package unnamed;

public interface ItemSource extends SourceBase {}
