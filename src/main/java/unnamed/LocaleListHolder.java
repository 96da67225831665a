/*
 * Wraps a LocaleList and passes equals, hashCode and toString through to it, so two holders are
 * equal exactly when their lists are.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public LocaleList localeList;

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of other classes are never equal to a holder.
        return obj instanceof LocaleListHolder && localeList.equals(((LocaleListHolder)obj).localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
