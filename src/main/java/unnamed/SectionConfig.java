package unnamed;

/** The config a section is built with (TaskDispatcher2 kinds 0 and 1). */
public class SectionConfig {
}
