package unnamed;

/** What a clickable shows while it is pressed, as LocalProviderKey hands it down (LambdaDispatcher kind 2). */
public interface LocalValue {
}
