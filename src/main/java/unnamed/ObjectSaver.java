package unnamed;

/** A saver of a whole style object (TextStateSavers' span and base savers). */
public interface ObjectSaver extends StateSaver {
}
