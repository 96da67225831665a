package unnamed;

public abstract class DefaultSpec {
   /**
    * One shared instance, built at class load from DefaultProvider kind 9.
    */
   public static final CoroutineWrapper SPEC = new CoroutineWrapper(new DefaultProvider((byte)9));
}
