/*
 * Progress callback that receives a processed amount as a Long and turns it into a stem level for
 * one deck, or cancels the decoder once the job is no longer active.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;

public final class ProgressUpdater implements Function1 {
    public Job job;
    public TrackDecoder decoder;
    public LongValue total;
    public DeckController deckController;
    public Deck deck;
    public int index;
    public int count;
    public float baseProgress;

    @Override
    public final Object invoke(Object obj) {
        Job coroutineJob = this.job;
        TrackDecoder trackDecoder = this.decoder;
        LongValue longValue = this.total;
        DeckController deckController = this.deckController;
        Deck deck = this.deck;
        int i = this.index;
        int i2 = this.count;
        float f = this.baseProgress;
        long longValue2 = (Long) obj;
        if (!coroutineJob.isActive()) {
            trackDecoder.cancel();
        } else {
            long j = longValue.value;
            // Maps progress into the range from baseProgress to 1; with total 1000, 250 received
            // and baseProgress 0.2 the level is 0.25 × 0.8 + 0.2 = 0.4. A total of zero or less
            // sends nothing.
            if (j > 0) {
                deckController.updateStemLevel(deck, i, i2, MathUtils.clamp(((float) longValue2) / ((float) j), 0.0F, 1.0f) * (1.0f - f) + f);
            }
        }
        return NoValue.INSTANCE;
    }
}
