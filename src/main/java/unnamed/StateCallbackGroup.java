package unnamed;

import java.util.List;

/** The capture session state callbacks told together. */
public final class StateCallbackGroup {
    public List callbacks;
}
