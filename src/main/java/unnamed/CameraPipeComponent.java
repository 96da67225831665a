package unnamed;

/** The component a camera pipe's parts come from (MixedHelper.createComponent builds one). */
public interface CameraPipeComponent {
}
