package unnamed;

/** A saver of a single packed value (TextStateSavers' colour and text unit savers). */
public interface ValueSaver extends StateSaver {
}
