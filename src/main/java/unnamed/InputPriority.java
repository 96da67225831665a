package unnamed;

/** Priority of a state mutation; a mutation runs only while no higher one holds the state. */
public enum InputPriority {
    Default,
    UserInput
}
