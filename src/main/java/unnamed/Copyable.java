package unnamed;

public interface Copyable {
  /**
   * Implementations return their copy typed only as Copyable.
   */
  Copyable copy();

  /**
   * The caller frame, as DelegatingChannel names it; the frame copy() returns.
   */
  default Copyable getCallerFrame() {
    return copy();
  }
}
