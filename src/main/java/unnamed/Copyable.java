package unnamed;

public interface Copyable {
  /**
   * Implementations return their copy typed only as Copyable.
   */
  Copyable copy();
}
