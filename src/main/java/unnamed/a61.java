package unnamed;

/** A property (kotlin's KProperty). */
public interface a61 extends u51 {
}
