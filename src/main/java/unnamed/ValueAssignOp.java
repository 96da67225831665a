/*
 * Shared operation that reads a Value from argument 1 and an Operand from argument 0. Between
 * writer.begin and writer.end, it writes to that value the result of applying it to the operand.
 */
package unnamed;

public final class ValueAssignOp extends BaseOp {

    public static final ValueAssignOp INSTANCE = new ValueAssignOp(0, 2, 1);

    public ValueAssignOp(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public void execute(OpArgs args, Scope scope, ValueWriter writer, Options options, Frame frame) {
        Value value = (Value) args.get(1);
        Operand operand = (Operand) args.get(0);
        writer.begin();
        // A null operand throws NullPointerException after begin but before anything is written.
        operand.getClass();
        writer.write(value, value.apply(operand));
        writer.end();
    }

}
