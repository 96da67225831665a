package unnamed;

/** Where a font request's typeface comes from (StateContinuation 14): a list of fonts, the default family, or a named family. */
public abstract class FontSource {
}
