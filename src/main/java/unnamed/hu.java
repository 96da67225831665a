package unnamed;

/** A drawing's transform: a scales by x and y, b rotates by degrees, f translates. */
public interface hu {
    void a(float scaleX, float scaleY);

    void b(float degrees);

    void f(float left, float top);
}
