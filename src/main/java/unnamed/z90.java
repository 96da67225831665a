package unnamed;

/** kotlin.time.Duration's companion, as be0.T names it. */
public final class z90 {
}
