/*
 * Preference that publishes a toggle's semantics from its checked flag: the on/off toggle state, a
 * toggle data type, an autofill toggle value and a click action bound to this instance.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.autofill.AutofillValue;

import java.lang.invoke.VarHandle;

public final class SwitchPreference extends BasePreference
{
   public boolean checked;
   public Function1 callback;
   public ToggleState toggleState;
   public DeferredAction clickAction;
   
   @Override
   public final void applySemantics(final ResultCallback resultCallback) {
      // checked true maps to On and false to Off; the same flag feeds the autofill value, so the
      // two always agree.
      final ToggleValue toggleValue = this.checked ? ToggleValue.On : ToggleValue.Off;
      final PropertyKey toggleKey = Keys.TOGGLE_STATE;
      resultCallback.onResult(toggleKey, toggleValue);
      final AutofillDataType dataType = DataTypes.TOGGLE;
      final PropertyKey dataTypeKey = Keys.DATA_TYPE;
      resultCallback.onResult(dataTypeKey, dataType);
      final AutofillHolder autofillHolder = new AutofillHolder(AutofillValue.forToggle(this.checked));
      final PropertyKey autofillKey = Keys.AUTOFILL_VALUE;
      resultCallback.onResult(autofillKey, autofillHolder);
      // Byte 1 selects the lambda's variant; its receiver is set and fenced before the action is
      // reported.
      final ActionLambda clickAction = new ActionLambda((byte)1);
      clickAction.receiver = this;
      VarHandle.storeStoreFence();
      // The click action is reported with a null label.
      resultCallback.onResult(Actions.ON_CLICK, new LabeledAction(null, clickAction));
   }

   public SwitchPreference(final SuspendingCollector suspendingCollector, final IndicationFactory indicationFactory, final boolean b, final boolean b2, final String s, final ViewRole role, final Function0 action) {
      // All arguments pass straight to BasePreference; this class adds no construction logic.
      super(suspendingCollector, indicationFactory, b, b2, s, role, action);
   }
}
