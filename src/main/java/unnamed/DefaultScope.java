/*
 * Single shared CueCondition instance that adds no members of its own.
 */
package unnamed;

public final class DefaultScope extends CueCondition {
    public static final DefaultScope INSTANCE = new DefaultScope();
}
