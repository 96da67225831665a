/*
 * Node factory element that configures ScrollMeasurePolicy nodes. create builds a new policy with
 * state as scrollState and enabled as vertical. update copies the same two values onto an existing
 * node. equals compares only these two fields.
 */
package unnamed;

public final class ConfigModifier extends NodeFactory {
   public ConfigState state;
   public boolean enabled;


   @Override
   public final boolean equals(Object other) {
      if(other instanceof ConfigModifier) {
         ConfigState state = this.state;
         ConfigModifier modifier = (ConfigModifier)other;
         if(Objects2.equal(state, modifier.state) && this.enabled == modifier.enabled) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes both fields that equals compares. state must be non-null here, because hashCode is
      // called on it directly.
      return Boolean.hashCode(this.enabled) + GeneralUtils.hashBooleanMix(31 * this.state.hashCode(), 31, false);
   }

   @Override
   public final ModifierNode create() {
      ConfigState state = this.state;
      boolean enabled = this.enabled;
      ScrollMeasurePolicy policy = new ScrollMeasurePolicy();
      policy.scrollState = state;
      policy.vertical = enabled;
      return policy;
   }

   @Override
   public final void update(ModifierNode node) {
      ScrollMeasurePolicy policy = (ScrollMeasurePolicy)node;
      policy.scrollState = this.state;
      policy.vertical = this.enabled;
   }
}
