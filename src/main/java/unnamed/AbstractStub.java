/*
 * Declares an abstract subclass of StubBase that adds no members.
 */
package unnamed;

public abstract class AbstractStub extends StubBase {}
