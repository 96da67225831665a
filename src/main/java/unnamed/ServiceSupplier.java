/*
 * Supplier that returns the value of one of three providers in the shared holder, chosen by kind:
 * 0 gives the first, 1 the second, and any other value the third. get is called again on every
 * invocation.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {

    public final byte kind;

    public ProviderHolder providers;


    public ServiceSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.providers.firstProvider.get();
            case 1:
                return this.providers.secondProvider.get();
            default:
                return this.providers.thirdProvider.get();
        }
    }
}
