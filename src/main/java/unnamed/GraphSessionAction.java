/*
 * Zero-argument function whose kind picks the result. Kind 0 returns the session from source's
 * provider. Any other kind maps each output config to the stream value for its view key.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GraphSessionAction implements Function0 {
    public final byte kind;
    public GraphSessionSource source;

    public GraphSessionAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return source.sessionProvider.get();
            }
            default: {
                // LinkedHashMap keeps the outputs map's order, and when two view keys share an
                // output config, the later entry wins.
                Map values = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) source.outputsProvider.get()).entrySet()) {
                    ViewKey viewKey = (ViewKey) entry.getKey();
                    OutputConfig outputConfig = (OutputConfig) entry.getValue();
                    StreamRegistry registry = source.currentGraph().registry;
                    StreamInfo streamInfo = (StreamInfo) registry.streams.get(viewKey);
                    // View keys with no stream in the current graph's registry are left out rather
                    // than mapped to null.
                    if (streamInfo != null) {
                        values.put(outputConfig, StreamValue.of(streamInfo.id));
                    }
                }
                return MapUtils.toMap(values);
            }
        }
    }
}
