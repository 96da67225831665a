package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A text style part's saver: save (scope, value) and restore (saved) functions, as Compose's Saver. */
public final class TextSaver implements ObjectSaver, ValueSaver {
    private final Function2 save;
    private final Function1 restore;

    public TextSaver(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    /** A saver that keeps a value as it is. */
    public static TextSaver keep() {
        return new TextSaver((scope, value) -> value, saved -> saved);
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return save.invoke(scope, value);
    }

    @Override
    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}
