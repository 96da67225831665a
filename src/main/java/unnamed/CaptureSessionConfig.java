/*
 * Bundles the parts of a capture session setup: output groups, three read-only lists, a capture
 * template, an error listener, an input configuration, a session type and one OutputGroup. empty()
 * builds an instance with no outputs, a default template and a null listener and input, and
 * flattenSurfaces() turns the groups into one flat read-only surface list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import androidx.camera.core.impl.CaptureConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CaptureSessionConfig {
   /**
    * A fixed-size list of three integers; Arrays.asList allows set but not add or remove.
    */
   public static final List VALID_SIZES = Arrays.asList(new Integer[]{1, 5, 3});
   public final ArrayList groups;
   public final List outputs;
   public final List inputs;
   public final List sessions;
   public final SessionErrorListener params;
   public final CaptureConfig template;
   public final InputConfiguration inputConfig;
   public final OutputGroup metadata;
   public final int sessionType;

   /**
    * The three lists are wrapped in read-only views, not copied, so later changes to the passed
    * lists still show; groups is kept as the caller's mutable list.
    */
   public CaptureSessionConfig(ArrayList groups, ArrayList outputs, ArrayList inputs, ArrayList sessions, CaptureConfig template, SessionErrorListener params, InputConfiguration inputConfig, int sessionType, OutputGroup metadata){
      this.groups = groups;
      this.outputs = Collections.unmodifiableList(outputs);
      this.inputs = Collections.unmodifiableList(inputs);
      this.sessions = Collections.unmodifiableList(sessions);
      this.params = params;
      this.template = template;
      this.inputConfig = inputConfig;
      this.sessionType = sessionType;
      this.metadata = metadata;
   }

   public static CaptureSessionConfig empty() {
      ArrayList groups = new ArrayList();
      ArrayList outputs = new ArrayList(0);
      ArrayList inputs = new ArrayList(0);
      ArrayList sessions = new ArrayList(0);
      CaptureConfigBuilder builder = new CaptureConfigBuilder((byte)0);
      CaptureConfig template = builder.build();
      return new CaptureSessionConfig(groups, outputs, inputs, sessions, template, (SessionErrorListener)null, (InputConfiguration)null, 0, (OutputGroup)null);
   }

   /**
    * Adds each group's surface and then its shared surfaces, in group order; for groups (a, shared
    * b and c) and (d, none) the result is a, b, c, d.
    */
   public final List flattenSurfaces() {
      ArrayList surfaces = new ArrayList();
      ArrayList groups = this.groups;
      int size = groups.size();
      int index = 0;

      while(index < size) {
         Object item = groups.get(index);
         index++;
         OutputGroup group = (OutputGroup)item;
         surfaces.add(group.surface);

         for(OutputConfig shared : (List<OutputConfig>)group.sharedSurfaces) {
            surfaces.add(shared);
         }
      }

      return Collections.unmodifiableList(surfaces);
   }
}
