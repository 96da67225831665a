package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The bodies of ComposeUtils' composable singletons lambdaD to lambdaM (kinds 7 to 16). The first
 * commit holds none of these bodies and nothing composes those lambdas, so a call says so.
 */
public final class SingletonLambda implements Function2<Composer, Integer, Object> {
    public final byte kind;

    public SingletonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Composer composer, Integer flags) {
        throw new UnsupportedOperationException("ComposeUtils singleton " + kind + " has no body");
    }
}
