package unnamed;

/** A drawing's context: v its transform, D and Q its size (width and height as float bits in one long). */
public interface eb {
    hu v();

    long D();

    void Q(long size);
}
