package measurement;

import android.content.SharedPreferences;

public abstract class PreferenceHolder extends Component {
    // The controller as DynamicHolder's persisted bundle reads it: the same object as host.
    public final AnalyticsController controller;

    public PreferenceHolder(AnalyticsController controller) {
        super(controller);
        this.controller = controller;
    }

    public abstract SharedPreferences preferences();
}
