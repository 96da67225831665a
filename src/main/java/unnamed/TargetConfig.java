/*
 * Declares two config option keys, a String target name and a Class target class, both created
 * with a null token.
 */
package unnamed;

import androidx.camera.core.impl.Config.Option;

public interface TargetConfig extends DelegatingOutput {
    
    Option TARGET_NAME = Option.create("camerax.core.target.name", String.class, null);
    Option TARGET_CLASS = Option.create("camerax.core.target.class", Class.class, null);

}
