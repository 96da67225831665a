/*
 * Function object bound to m31's registerSelectForOnJoin, shared as REGISTER_SELECT. c reads the
 * job state in a loop: a state that is not a gy0 sets select.W to Unit and returns at once.
 * Otherwise it retries until j0 returns a non-negative result, then stores in select.U what r60.J
 * returns for a new i31.
 */
package unnamed;
import kotlin.Unit;

public final class SelectOnJoinRegistration extends oo0 implements eo0 {
    public static final SelectOnJoinRegistration REGISTER_SELECT = new SelectOnJoinRegistration(3, m31.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectOnJoinRegistration(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        m31 job = (m31) obj;
        ia2 select = (ia2) obj2;
        int i = m31.U;
        while (true) {
            Object state = job.U();
            if (!(state instanceof gy0)) {
                select.W = Unit.INSTANCE;
                return Unit.INSTANCE;
            }
            if (job.j0(state) >= 0) {
                break;
            }
        }
        select.U = r60.J(job, true, new i31(job, select));
        return Unit.INSTANCE;
    }
}
