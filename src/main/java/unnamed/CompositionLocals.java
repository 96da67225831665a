package unnamed;

public abstract class CompositionLocals {
    /**
     * Each local is created once, from its factory, when the class loads.
     */
    public static final ProvidedLocal localDefaultNone = ComposeFactory.staticLocal(new LibraryFactory((byte) 2));
    public static final CoroutineWrapper localFirst = new CoroutineWrapper(new LibraryFactory((byte) 3));
    public static final ProvidedLocal localRootOwner = ComposeFactory.dynamicLocal(new ActionFunction2((byte) 6));
    public static final CoroutineWrapper localSecond = new CoroutineWrapper(new LibraryFactory((byte) 4));
    public static final CoroutineWrapper localThird = new CoroutineWrapper(new LibraryFactory((byte) 5));
    public static final CoroutineWrapper localFourth = new CoroutineWrapper(new LibraryFactory((byte) 6));

    /**
     * Always throws an IllegalStateException naming the missing local. It never returns normally.
     */
    public static final void errorNotPresent(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
