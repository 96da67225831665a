package unnamed;

/** Told how a profile install went: h a diagnostic, j a result code with its data. */
public interface km {
    void h();

    void j(int code, Object data);
}
