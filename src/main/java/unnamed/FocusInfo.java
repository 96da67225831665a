package unnamed;

/** A focus state handed to ValueConverter kind 4, which only checks its type. */
public interface FocusInfo {
}
