/*
 * Re-runs FormulaPlot.render with the captured arguments whenever Compose invokes it with a
 * Composer; the second argument is ignored.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class RenderAction
implements Function2 {
    public Function0 $formulaPlot;
    public float $height;
    public SuspendingCollector $onTap;
    public RenderOptions $options;
    public Function1 $priceToY;
    public Chainable $range;
    public boolean $showFormulaCurve;
    public FloatRange $xRange;
    public int $$changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The low bit is set on the captured change mask before ExactValue.updateChangedFlags
        // adjusts it.
        FormulaPlot.render(this.$height, this.$priceToY, this.$range, this.$showFormulaCurve, this.$xRange, this.$formulaPlot, this.$options, this.$onTap, composer, ExactValue.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
