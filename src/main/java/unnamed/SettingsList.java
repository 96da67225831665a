package unnamed;

import java.util.List;

/** The setting keys the host lists for its guests. */
public final class SettingsList {
    public List values;
}
