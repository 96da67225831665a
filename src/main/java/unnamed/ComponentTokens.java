/*
 * Plain mutable holder that groups a source bq with n02 values named after color roles and three
 * l90 values named after shape sizes; it has no behavior.
 */
package unnamed;

public final class ComponentTokens {
    public bq source;
    public n02 background;
    public n02 error;
    public n02 onError;
    public n02 onPrimary;
    public n02 onSecondary;
    public n02 onSurface;
    public n02 onTertiary;
    public n02 outline;
    public n02 primary;
    public n02 primaryContainer;
    public n02 secondary;
    public n02 secondaryContainer;
    public l90 shapeLarge;
    public l90 shapeMedium;
    public l90 shapeSmall;
    public n02 surface;
    public n02 surfaceVariant;
    public n02 tertiary;
}
