package unnamed;

import kotlin.jvm.functions.Function2;

/** The three setter keys one ButtonRow call site remembers (CommonUtils.ButtonRow): group, density, content. */
public final class ButtonGroup {
    public Function2 first;
    public Function2 second;
    public Function2 third;
}
