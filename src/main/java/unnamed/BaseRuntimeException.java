/*
 * Abstract unchecked exception with no members; subclasses get everything from RuntimeException.
 */
package unnamed;

public abstract class BaseRuntimeException extends RuntimeException {
}
