package unnamed;

/** What a semantics node writes its properties into (SemanticsConfig). */
public interface eb2 extends ResultCallback {
}
