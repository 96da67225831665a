package unnamed;

/** The virtual camera an open request connects. */
public class w23 {
}
