package unnamed;

/** The mode a policy reports about itself (DisabledMode reports none). */
public class PolicyInfo extends PolicyMode {
}
