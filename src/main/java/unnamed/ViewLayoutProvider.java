/*
 * Supplies, on invoke, the layout node of a new HostedViewHolder built from the stored context,
 * callback, parent, state registry, composite key and view.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

public final class ViewLayoutProvider implements Function0 {
   public View view;
   public Function1 callback;
   public CompositionParent parent;
   public StateRegistry stateRegistry;
   public int compositeKey;
   public Context context;

   @Override
   public final Object invoke(){
      Context context = this.context;
      Function1 callback = this.callback;
      CompositionParent parent = this.parent;
      StateRegistry stateRegistry = this.stateRegistry;
      int compositeKey = this.compositeKey;
      View view = this.view;
      // getClass makes a null view throw at once; the cast then requires an OwnerView.
      view.getClass();
      OwnerView owner = (OwnerView)view;
      return new HostedViewHolder(context, callback, parent, stateRegistry, compositeKey, owner).getLayoutNode();
   }
}
