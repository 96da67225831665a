/*
 * Builds the options for a preview use case. configure rejects any target class other than
 * PreviewUseCase. It then sets the preview capture type and the target class, adds a generated
 * target name when none exists and sets mode 2 when the mode is unset. createSnapshot wraps the
 * current options in a ConfigSnapshot.
 */
package unnamed;

import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;

import java.lang.invoke.VarHandle;
import java.util.UUID;

public final class StateProvider implements ConfigProvider, ConfigContract
{
   /**
    * Value 1 means config holds options; value 0 leaves config null.
    */
   public byte classId;
   public MutableOptions config;
   
   /**
    * Always ends with classId 1, because configure sets it.
    */
   public StateProvider(final MutableOptions config) {
      this.configure(config);
   }

   public StateProvider(final byte classId) {
      this.classId = classId;
      // Only classId 1 creates fresh options; any other value leaves config null.
      switch (classId) {
         case 1:
            this.configure(MutableOptions.create());
            return;
         default:
            return;
      }
   }

   private void configure(final MutableOptions config) {
      this.classId = 1;
      this.config = config;
      final Option targetClass = TargetConfig.TARGET_CLASS;
      final Class<?> clazz = (Class<?>)config.retrieveOption(targetClass, null);
      // An absent target class is accepted, and a different one fails through Logger2.fail before
      // the throw.
      if (clazz != null && !clazz.equals(PreviewUseCase.class)) {
         Logger2.fail("Invalid target class configuration for ", this, ": ", clazz);
         throw null;
      }
      config.insertOption(UseCaseOptions.CAPTURE_TYPE, (Object)CaptureType.PREVIEW);
      config.insertOption(targetClass, (Object)PreviewUseCase.class);
      final Option targetName = TargetConfig.TARGET_NAME;
      // A caller-supplied name is kept; otherwise the name is the canonical class name, a hyphen
      // and a random UUID.
      if (config.retrieveOption(targetName, null) == null) {
         final StringBuilder sb = new StringBuilder();
         sb.append(PreviewUseCase.class.getCanonicalName());
         sb.append("-");
         sb.append(UUID.randomUUID());
         config.insertOption(targetName, (Object)sb.toString());
      }
      final Option mode = ImageOutputOptions.MODE;
      // A result of -1 is the default passed when the option is absent, so only an unset mode
      // becomes 2.
      if ((Integer)config.retrieveOption(mode, Integer.valueOf(-1)) == -1) {
         config.insertOption(mode, (Object)2);
      }
   }
   
   @Override
   public ConfigSnapshot createSnapshot() {
      final ImmutableOptions options = ImmutableOptions.from(this.config);
      final ConfigSnapshot snapshot = new ConfigSnapshot();
      snapshot.options = options;
      VarHandle.storeStoreFence();
      return snapshot;
   }
   
   @Override
   public final MutableOptions provideConfig() {
      switch (this.classId) {
         case 0: {
            // With classId 0, throw null raises a NullPointerException.
            throw null;
         }
         default: {
            return this.config;
         }
      }
   }
}
