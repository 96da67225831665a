package unnamed;

/** The autofill content type of a field, by its hint ("username", "password" …). */
public final class AutofillKey {
    public final String hint;

    public AutofillKey(String hint) {
        this.hint = hint;
    }
}
