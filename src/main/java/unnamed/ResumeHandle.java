package unnamed;

/** What ReceiveSource.receiveAll resumes when the values are in. */
public interface ResumeHandle {
}
