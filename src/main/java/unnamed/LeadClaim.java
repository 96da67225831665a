package unnamed;

/** A claim to lead an export; DispatchTask kind 8 only asks whether one is held. */
public final class LeadClaim {
}
