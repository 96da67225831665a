package unnamed;

/** A slot of a ComposeContext that provides one instance. */
public interface InstanceProvider {
}
