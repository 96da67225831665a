package unnamed;

import java.util.ArrayList;

/** An owner of listeners, kept in c (also their lock). */
public class mu {
    public final ArrayList c = new ArrayList();
}
