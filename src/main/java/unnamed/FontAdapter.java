package unnamed;

/** Adjusts a requested font weight before it is resolved (the identity unless a setting changes it). */
public class FontAdapter {
    public FontWeightValue adapt(FontWeightValue weight) {
        return weight;
    }
}
