/*
 * Declares a concrete RandomProvider subclass that adds no fields or methods of its own.
 */
package unnamed;

public final class EmptyStub extends RandomProvider {}
