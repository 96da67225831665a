/*
 * Lets a subclass override chosen reads of a CameraX Config while every other read goes to the
 * wrapped config. Each method passes its arguments unchanged to inner and returns inner's answer,
 * so option lookups, priorities, searches and listings all come from the wrapped config.
 */
package unnamed;

import androidx.camera.core.impl.Config;

import java.util.Set;

/** A CameraX Config that answers every read from the config it holds. */
public abstract class ForwardingConfig implements Config {
    /**
     * The config every read goes to; it is set once, by the constructor.
     */
    public final Config inner;

    protected ForwardingConfig(Config inner) {
        this.inner = inner;
    }

    @Override
    public boolean containsOption(Option<?> option) {
        return inner.containsOption(option);
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> option) {
        return inner.retrieveOption(option);
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> option, ValueT valueIfMissing) {
        // valueIfMissing is passed through unchanged, so inner decides when the default is
        // returned.
        return inner.retrieveOption(option, valueIfMissing);
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> option, OptionPriority priority) {
        return inner.retrieveOptionWithPriority(option, priority);
    }

    @Override
    public OptionPriority getOptionPriority(Option<?> option) {
        return inner.getOptionPriority(option);
    }

    @Override
    public void findOptions(String idSearchString, OptionMatcher matcher) {
        inner.findOptions(idSearchString, matcher);
    }

    @Override
    public Set<Option<?>> listOptions() {
        return inner.listOptions();
    }

    @Override
    public Set<OptionPriority> getPriorities(Option<?> option) {
        return inner.getPriorities(option);
    }
}
