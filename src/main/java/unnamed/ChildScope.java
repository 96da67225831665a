/*
 * An exception that, besides its message and a parent ChildScope, carries a list of children and a
 * route string.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildScope extends BaseException {
    public final ArrayList children;
    public final String route;

    public ChildScope(String message, ChildScope childScope, ArrayList children, String str) {
        super(message, childScope);
        this.children = children;
        this.route = str;
    }
}
