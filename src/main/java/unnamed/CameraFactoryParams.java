package unnamed;

import android.content.Context;

/** What TaskDispatcher3 kind 1 hands the camera factory adapter it creates. */
public final class CameraFactoryParams {
    public Context context;
    public Object config;
    public Object cameraPipe;
    public Object surfaceSettings;
    public Object factoryScope;
    public Object factoryProvider;
}
