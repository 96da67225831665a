package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The candidates MaxFloatFinder picks the largest of. */
public final class CandidateHolder {
    public List items = new ArrayList();
}
