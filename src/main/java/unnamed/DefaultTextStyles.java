/*
 * Holds three shared TextStyle constants, taken from TextStyle's PRIMARY, SECONDARY and TERTIARY.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final TextStyle primaryStyle = TextStyle.PRIMARY;
    public static final TextStyle secondaryStyle = TextStyle.SECONDARY;
    public static final TextStyle tertiaryStyle = TextStyle.TERTIARY;
}
