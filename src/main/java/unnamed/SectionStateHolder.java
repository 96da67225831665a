/*
 * Gives each keyed section its own SaveableStateRegistry and keeps that registry's values while
 * the section is out of composition. While a key is composed, its registry sits in live. When the
 * key is forgotten, its values move into saved. The next provide for that key removes them from
 * saved to seed a new registry. SAVER merges both maps for the outer save.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps each section's saved values while the section is hidden, so it comes back as it was.
 */
public final class SectionStateHolder {
    /**
     * Restoring hands the merged map to the constructor as saved, so every key, live or not at
     * save time, comes back through the saved path.
     */
    public static final Saver SAVER = SaverKt.Saver((scope, holder) -> saveAll((SectionStateHolder) holder),
            saved -> new SectionStateHolder((Map) saved));

    public final Map<Object, Map<String, List<Object>>> saved;
    public SaveableStateRegistry registry;
    private final Map<Object, SaveableStateRegistry> live = new LinkedHashMap<>();

    private static Map<Object, Map<String, List<Object>>> saveAll(SectionStateHolder holder) {
        // Copies saved first, so a key in both maps ends up with its live registry's fresh values;
        // the holder's own maps are not changed.
        Map<Object, Map<String, List<Object>>> all = new LinkedHashMap<>(holder.saved);
        for (Map.Entry<Object, SaveableStateRegistry> e : holder.live.entrySet()) {
            all.put(e.getKey(), e.getValue().performSave());
        }
        return all;
    }

    public SectionStateHolder() {
        this(new LinkedHashMap<>());
    }

    public SectionStateHolder(Map saved) {
        this.saved = saved;
    }

    /**
     * Shows content under key with a registry of its own, restored from what was saved when the
     * key last left the composition.
     */
    public final void provide(Object key, Function2 content, Composer composer, int flags) {
        // A movable group keyed by key keeps the remembered Entry attached to its section when
        // sections reorder.
        composer.startMovableGroup(-1198538093, key);
        Object entry = composer.rememberedValue();
        if (entry == Composer.Companion.getEmpty()) {
            SaveableStateRegistry parent = registry;
            Entry created = new Entry();
            created.holder = this;
            created.key = key;
            // The stored values are removed from saved, so they seed only one registry. The parent
            // is captured once here; if no parent registry is set, every value counts as saveable.
            created.registry = SaveableStateRegistryKt.SaveableStateRegistry(saved.remove(key),
                    value -> parent == null || parent.canBeSaved(value));
            entry = created;
            composer.updateRememberedValue(entry);
        }
        SaveableStateRegistry child = ((Entry) entry).registry;
        Function2<Composer, Integer, Unit> inner = (c, f) -> {
            // The caller's flags are shifted right by 3 and masked to 0xe before being passed on;
            // for example, flags 48 becomes 6.
            content.invoke(c, flags >> 3 & 0xe);
            return Unit.INSTANCE;
        };
        CompositionLocalKt.CompositionLocalProvider(SaveableStateRegistryKt.getLocalSaveableStateRegistry().provides(child), inner,
                composer, 0);
        composer.endMovableGroup();
    }

    /**
     * One key's registry; when the key leaves the composition its values are kept in the holder.
     */
    public static final class Entry implements RememberObserver {
        public SectionStateHolder holder;
        public Object key;
        public SaveableStateRegistry registry;

        @Override
        public void onRemembered() {
            // An entry is put into live only once the composition remembers it, so saveAll sees
            // only committed sections.
            holder.live.put(key, registry);
        }

        @Override
        public void onForgotten() {
            holder.live.remove(key);
            // Snapshot taken as the section leaves, so the next provide for this key restores
            // these values.
            holder.saved.put(key, registry.performSave());
        }

        /**
         * An abandoned entry was never remembered, so it is not in live and has nothing to keep.
         */
        @Override
        public void onAbandoned() {
        }
    }
}
