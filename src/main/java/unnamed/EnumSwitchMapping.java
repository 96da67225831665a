/*
 * Builds a table from Deck ordinals to small case numbers for switching over Deck values. Each
 * entry is set in its own try block, so a NoSuchFieldError leaves only that entry at 0 and does
 * not stop class initialization. Ordinals that are not listed, such as 3, 4 and 7, stay 0.
 */
package unnamed;

public abstract class EnumSwitchMapping {
    public static final int[] $SwitchMap$unnamed$Deck;

    static {
        int[] map = new int[Deck.values().length];
        try {
            DeckCompanion companion = Deck.Companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeckCompanion companion = Deck.Companion;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeckCompanion companion = Deck.Companion;
            // For example, the Deck with ordinal 5 maps to case 3.
            map[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DeckCompanion companion = Deck.Companion;
            map[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DeckCompanion companion = Deck.Companion;
            map[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DeckCompanion companion = Deck.Companion;
            map[8] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DeckCompanion companion = Deck.Companion;
            map[9] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Deck = map;
    }
}
