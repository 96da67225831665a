/*
 * Represents a java.security.Permission as a set of action strings, seeded with the permission's
 * own name. Equality and hashing look only at that set. implies accepts another
 * ActionSetPermission whose name matches this one's or whose set is wholly contained in this
 * one's.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class ActionSetPermission extends Permission {
   public final HashSet actions = new HashSet();

   public ActionSetPermission(String name) {
      super(name);
      this.actions.add(name);
   }

   public final boolean equals(Object other) {
      if (other instanceof ActionSetPermission) {
         ActionSetPermission permission = (ActionSetPermission)other;
         if (this.actions.equals(permission.actions)) {
            return true;
         }
      }

      return false;
   }

   public final String getActions() {
      return this.actions.toString();
   }

   public final int hashCode() {
      return this.actions.hashCode();
   }

   public final boolean implies(Permission permission) {
      if (permission instanceof ActionSetPermission) {
         ActionSetPermission other = (ActionSetPermission)permission;
         // Example: a set {read, write} implies a permission named write, whose set is {write}.
         if (this.getName().equals(other.getName()) || this.actions.containsAll(other.actions)) {
            return true;
         }
      }

      return false;
   }
}
