package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of a sign-in callback (kind 0): exchanges the code and verifier for a token, then
 * signs the library in. A failed exchange leaves the library signed out with the error shown; a
 * 401 ends the sign-in with its own text.
 */
public final class SignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final LibraryCache library;
    public final String code;
    public final String verifier;

    public SignInCoroutine(LibraryCache library, String code, String verifier, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.library = library;
        this.code = code;
        this.verifier = verifier;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SignInCoroutine(library, code, verifier, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SignInCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LibraryCache library = this.library;
        AuthResponse response;
        try {
            response = library.apiClient.exchangeCode(code, verifier);
        } catch (Exception e) {
            library.authState.setValue(SignedOut.INSTANCE);
            library.handleError(e);
            return Unit.INSTANCE;
        }
        library.onSignedIn(response);
        return Unit.INSTANCE;
    }
}
