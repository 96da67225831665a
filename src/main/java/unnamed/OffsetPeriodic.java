package unnamed;

/** An animation that runs for a period (milliseconds) after an offset (milliseconds). */
public interface OffsetPeriodic {
    int getPeriod();

    int getOffset();
}
