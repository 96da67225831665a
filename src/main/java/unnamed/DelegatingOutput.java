/*
 * Lets an implementer act as a camera Config by forwarding every query method to the Config that
 * delegate returns. Only delegate has to be written.
 */
package unnamed;

import androidx.camera.core.impl.Config;

import java.util.Set;

public interface DelegatingOutput extends Config {
	/**
	 * Called again for each forwarded query, so every answer comes from whatever config it returns
	 * at that moment.
	 */
	Config delegate();

	@Override
	default boolean containsOption(Option key) {
		return delegate().containsOption(key);
	}

	@Override
	default void findOptions(String id, OptionMatcher visitor) {
		delegate().findOptions(id, visitor);
	}

	@Override
	default OptionPriority getOptionPriority(Option key) {
		return delegate().getOptionPriority(key);
	}

	@Override
	default Object retrieveOption(Option key, Object obj) {
		return delegate().retrieveOption(key, obj);
	}

	@Override
	default Set listOptions() {
		return delegate().listOptions();
	}

	@Override
	default Object retrieveOption(Option key) {
		return delegate().retrieveOption(key);
	}

	@Override
	default Set getPriorities(Option key) {
		return delegate().getPriorities(key);
	}

	@Override
	default Object retrieveOptionWithPriority(Option key, OptionPriority rank) {
		return delegate().retrieveOptionWithPriority(key, rank);
	}
}
