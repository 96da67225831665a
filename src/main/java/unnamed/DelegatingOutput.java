package unnamed;

import java.util.Set;

/**
 * Every Provider method forwards unchanged to delegate(). It is called afresh on each call, so
 * whatever it returns at that moment answers.
 */
public interface DelegatingOutput extends Provider {
	Provider delegate();

	@Override
	default boolean contains(OptionKey key) {
		return delegate().contains(key);
	}

	@Override
	default void accept(OptionVisitor visitor) {
		delegate().accept(visitor);
	}

	@Override
	default OptionRank find(OptionKey key) {
		return delegate().find(key);
	}

	@Override
	default Object put(OptionKey key, Object obj) {
		return delegate().put(key, obj);
	}

	@Override
	default Set keys() {
		return delegate().keys();
	}

	@Override
	default Object get(OptionKey key) {
		return delegate().get(key);
	}

	@Override
	default Set getAll(OptionKey key) {
		return delegate().getAll(key);
	}

	@Override
	default Object replace(OptionKey key, OptionRank rank) {
		return delegate().replace(key, rank);
	}
}
