/*
 * Preference facade that exposes settings as StateFlows and forwards user commands to logger. Each
 * command sends a fixed code with an int and a string, and keeps no local state. loadSet turns a
 * named set into its track requests. applyConfig builds a ConfigBuilder from the settings lists
 * and publishes it on stateFlowM. load either republishes a cached stateFlowD value on stateFlowG
 * or marks loading and sends a request; stop clears the flag.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferenceSource implements PreferenceApi {
    // What the guest's surfaces read besides the levels and decks; nothing feeds them yet.
    public final StateFlow activeFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final StateFlow pendingFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public SettingsList settingsList;

    public SettingsMap settingsMap;

    public SharedLibrary settingsSet;

    /**
     * Read-only flows exposed through the getters; this class never writes them.
     */
    public StateFlow stateValueB;
    public StateFlow stateValueC;
    public StateFlow stateValueD;
    public StateFlow stateValueE;
    public StateFlow stateValueF;
    public StateFlow stateValueH;
    public StateFlow stateValueJ;
    public StateFlow stateValueL;
    public StateFlow stateValueN;
    public StateFlow stateValueP;
    public StateFlow stateValueR;
    public StateFlow stateValueT;
    public StateFlow stateValueV;
    public StateFlow stateValueX;
    public StateFlow stateValueZ;

    public StreamConnection logger;
    /**
     * Volatile so other threads see the latest value: load sets it only when it actually sends a
     * request, and stop clears it.
     */
    public volatile boolean loading;

    /**
     * Writable flows: load reads stateFlowD and writes stateFlowG, publish clears stateFlowG, and
     * applyConfig writes stateFlowM.
     */
    public MutableStateFlow stateFlowA;
    public MutableStateFlow stateFlowB;
    public MutableStateFlow stateFlowC;
    public MutableStateFlow stateFlowD;
    public MutableStateFlow stateFlowE;
    public MutableStateFlow stateFlowG;
    public MutableStateFlow stateFlowI;
    public MutableStateFlow stateFlowK;
    public MutableStateFlow stateFlowM;
    public MutableStateFlow stateFlowO;
    public MutableStateFlow stateFlowQ;
    public MutableStateFlow stateFlowS;
    public MutableStateFlow stateFlowU;
    public MutableStateFlow stateFlowW;
    public MutableStateFlow stateFlowY;

    public boolean isReady() {
        // Always reports not ready, whatever the fields hold.
        return false;
    }

    public StateFlow getStateValueX() {
        return this.stateValueX;
    }

    public void select(PreferenceDeck deck, PageRequest request) {
        // Forwards the deck's kind and the request's id; nothing is stored here.
        this.logger.sendError(1, deck.kind, request.id);
    }



    public final StateFlow getStateValueN() {
        return this.stateValueN;
    }

    public final StateFlow getStateValueJ() {
        return this.stateValueJ;
    }

    public final StateFlow getStateValueH() {
        return this.stateValueH;
    }

    public final StateFlow getStateValueB() {
        return this.stateValueB;
    }

    public final StateFlow getStateValueD() {
        return this.stateValueD;
    }

    public final StateFlow getStateValueF() {
        return this.stateValueF;
    }

    public final StateFlow getStateValueZ() {
        return this.stateValueZ;
    }

    public final StateFlow getStateValueE() {
        return this.stateValueE;
    }

    public final StateFlow getStateValueT() {
        return this.stateValueT;
    }

    public final StateFlow getStateValueL() {
        return this.stateValueL;
    }

    public final StateFlow getStateValueC() {
        return this.stateValueC;
    }

    public final StateFlow getStateValueP() {
        return this.stateValueP;
    }

    public final StateFlow getStateValueR() {
        return this.stateValueR;
    }

    public final void start() {
        this.logger.sendError(3, 0, "");
    }

    public final Object loadSet(String str, Continuation continuation) {
        SharedLibrary songSetsList;
        // Only the read of the settingsSet reference is synchronized; the search below runs on
        // that reference outside the lock.
        synchronized (this) {
            songSetsList = this.settingsSet;
        }
        Iterator it = songSetsList.
                sets.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The first set whose summary name matches str is taken, and later sets with the same
            // name are ignored.
            if (Objects2.equal(((SharedSet) next).summary.name, str)) {
                obj = next;
                break;
            }
        }
        SharedSet songSet = (SharedSet) obj;
        // A set that is missing or has null trackIds is warned about, and the method returns null
        // rather than an empty list.
        if (!(songSet == null || songSet.trackIds == null)) {
            Iterable ids = songSet.trackIds;
            ArrayList trackLookup = CollectionUtils.plus(songSetsList.setOnly, songSetsList.tracks);
            // index the tracks by their id
            int capacity = MapCapacity.mapCapacity(IterableSizes.sizeOrDefault(trackLookup, 10));
            // The map starts with a capacity of at least 16. A track whose id repeats an earlier
            // one replaces that entry in put, so only the later track can be found.
            LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            int size = trackLookup.size();
            for (int index = 0; index < size; index++) {
                Object track = trackLookup.get(index);
                map.put(((PageRequest) track).id, track);
            }
            ArrayList arrayList = new ArrayList();
            Iterator it2 = ((Iterable<String>) ids).iterator();
            // The output follows the order of trackIds, and unknown ids are skipped. For example,
            // ids [a, x, a] with only a known yield [a, a].
            while (it2.hasNext()) {
                String trackId = (String) it2.next();
                PageRequest request = (PageRequest) map.get(trackId);
                if (request != null) {
                    arrayList.add(request);
                }
            }
            return arrayList;
        }
        Logger3.warn("Couldn't load this set.");
        return null;
    }

    public final void ignore() {
    }

    public final void reset() {
        this.logger.sendError(15, 0, "");
    }

    public final void refresh() {
        this.logger.sendError(16, 0, "");
    }

    public final void load(Context context) {
        context.getClass();
        // A cached value in stateFlowD is copied to stateFlowG, and no request is sent. Only a
        // null cache sets loading and sends code 18.
        String str = (String) this.stateFlowD.getValue();
        if (str != null) {
            MutableStateFlow stateflow1 = this.stateFlowG;
            stateflow1.getClass();
            stateflow1.setValue(str);
            return;
        }
        this.loading = true;
        this.logger.sendError(18, 0, "");
    }

    public final void setList(String s, ArrayList arrayList) {
        // A null name is sent as the empty string.
        this.logger.sendError(2, 0, s == null ? "" : s);
    }

    public final void publish() {
        this.stateFlowG.setValue(null);
    }

    public final void stop() {
        this.loading = false;
        this.logger.sendError(19, 0, "");
    }

    public final void applyConfig() {
        ConfigBuilder builder = new ConfigBuilder(0);
        // Each plain key gets ConfigDefaults.DEFAULT, and then the float and string entries are
        // added. with() returns the builder to keep, so it is reassigned on every step.
        for (String key : (List<String>) this.settingsList.values) {
            builder = builder.with(key, ConfigDefaults.DEFAULT);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.settingsMap.floats.entrySet()) {
            String key2 = (String) entry.getKey();
            float floatValue = ((Number) entry.getValue()).floatValue();
            float floatValue2 = 0.0f;
            // Floats are kept to the range 0 to 1, so 1.7 becomes 1.0 and -0.2 becomes 0.0.
            float value = MathUtils.clamp(floatValue, floatValue2, 1.0f);
            builder = builder.with(key2, new FloatValue(value));
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) this.settingsMap.strings.entrySet()) {
            String key3 = (String) entry2.getKey();
            String str = (String) entry2.getValue();
            // A null string value throws NullPointerException here, before stateFlowM is updated.
            str.getClass();
            StringValue b = new StringValue();
            b.value = str;
            builder = builder.with(key3, b);
        }
        MutableStateFlow stateflow1 = this.stateFlowM;
        stateflow1.getClass();
        stateflow1.setValue(builder);
    }

    public final void setLevel(int i) {
        this.logger.sendError(17, i, "");
    }

    public final void setFlag(String s, boolean z) {
        // The boolean is sent as the int 1 or 0, and a null name as the empty string.
        this.logger.sendError(14, z ? 1 : 0, s == null ? "" : s);
    }

}
