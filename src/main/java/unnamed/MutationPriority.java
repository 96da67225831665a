/*
 * Mutation priorities, with ordinals 0 to 2 in the order shown.
 */
package unnamed;

public enum MutationPriority {
    Default,
    UserInput,
    PreventUserInput;
}
