package dynamicrange;

import app.dispatch.Dispatcher;

/** Standard dynamic range only, for devices that report no profiles. */
public final class DynamicRangeDefaults {
    public static final Dispatcher standard = new Dispatcher(new DynamicRangeDefaults(), 3);
}
