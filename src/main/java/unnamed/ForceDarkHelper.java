/*
 * Singleton that turns off the platform's force-dark rendering for a given view.
 */
package unnamed;

import android.view.View;

public final class ForceDarkHelper
{
  public static final ForceDarkHelper INSTANCE;

  public final void disableForceDark(View view) {
    view.setForceDarkAllowed(false);
  }

  static {
    INSTANCE = new ForceDarkHelper();
  }
}
