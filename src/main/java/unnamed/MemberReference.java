package unnamed;

import kotlin.jvm.functions.Function0;

/** A method of an object taken as a function of no arguments. */
public interface MemberReference extends Function0 {
}
