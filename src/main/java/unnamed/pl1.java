package unnamed;

import kotlinx.coroutines.Job;

/** A running mutation of an sl1: a is the job of the scope that started it. */
public final class pl1 {
    public Job a;
}
