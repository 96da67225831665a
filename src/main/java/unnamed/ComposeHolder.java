/*
 * Final subclass of Decoder that declares no members of its own.
 */
package unnamed;

public final class ComposeHolder extends Decoder {}
