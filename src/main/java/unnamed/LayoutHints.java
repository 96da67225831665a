package unnamed;

/**
 * Layout defaults shared by the UI layer.
 */
public interface LayoutHints {
}
