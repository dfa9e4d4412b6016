package measurement;

public final class AnalyticsFlags {
    /** On: persisted bundles also keep int[] and long[] values. */
    public static final ExperimentFlag BUNDLE_TYPES = new ExperimentFlag("persisted_bundle_array_types", true);

    private AnalyticsFlags() {
    }
}
