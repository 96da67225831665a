package unnamed;

/** Padding around content, in dp, on each side (start and end follow the layout direction). */
public interface InsetValues {
    float getStart();

    float getTop();

    float getEnd();

    float getBottom();
}
