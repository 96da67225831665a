package unnamed;

/** The parts a slider's layout tells apart by their layout id. */
public enum SliderPart {
    THUMB,
    TRACK;
}
