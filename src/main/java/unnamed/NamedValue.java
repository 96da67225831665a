/*
 * Named metric made of a metric for the value and a metric for its maximum, both created from the
 * name.
 */
package unnamed;

public final class NamedValue implements NamedMetric {

    public final String name;
    public final Metric valueMetric;
    public final Metric maximumMetric;

    public NamedValue(final String name) {
        super();
        this.name = name;
        this.valueMetric = WeakRef2.create(name);
        // The maximum metric's name is the base name plus " maximum", so "latency" gives "latency
        // maximum".
        this.maximumMetric = WeakRef2.create(name.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.name;
    }

}
