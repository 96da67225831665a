package unnamed;

import kotlinx.coroutines.Job;

/** The scroll run for the pending bring-into-view requests of a container. */
public interface RequestHandler {
    void process(Repository repository, CacheKey2 key, long startTime, Job job);
}
