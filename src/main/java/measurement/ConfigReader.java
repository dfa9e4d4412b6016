/*
 * Loads the app's manifest meta-data bundle on demand and answers typed lookups from it: raw
 * objects, Booleans, strings and consent defaults. get calls load while the bundle is null, so
 * when the package has no meta-data every lookup reloads. Experiment flags are checked through
 * isEnabled, which treats only a Boolean true as on.
 */
package measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemProperties;

/** Reads the app's manifest meta-data and the experiment flags. */
public final class ConfigReader extends Component {
    public Bundle metaData;
    public String debugTarget;
    public boolean serviceSide;
    public MetadataSource metadataSource;

    public ConfigReader(AnalyticsController controller) {
        super(controller);
    }

    public void load() {
        Context c = controller().context;
        try {
            metaData = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
        // The package set with adb shell setprop debug.firebase.analytics.app gets faster debug logging.
        debugTarget = SystemProperties.get("debug.firebase.analytics.app");
    }

    public Object get(String key) {
        if (metaData == null) {
            load();
        }
        return metaData == null ? null : metaData.get(key);
    }

    public Boolean getBoolean(String key) {
        Object v = get(key);
        // Any non-Boolean value, such as the string "true", answers null.
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public String getString(String key) {
        Object v = get(key);
        // Non-string values become text through toString; for example, an integer 5 becomes "5".
        return v == null ? null : v.toString();
    }

    public ConsentValue getConsentDefault(String key, boolean dma) {
        Boolean b = getBoolean(key);
        // An absent or non-Boolean entry gives UNINITIALIZED. The dma argument does not affect the
        // result.
        return b == null ? ConsentValue.UNINITIALIZED : b ? ConsentValue.GRANTED : ConsentValue.DENIED;
    }

    public boolean isEnabled(String appId, ExperimentFlag flag) {
        // A flag with a non-Boolean value, such as the Long delays, is never enabled here. appId
        // is passed on, but ExperimentFlag.get ignores it.
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public boolean isServiceSide() {
        return serviceSide;
    }

    public boolean isDeferredCollectionConfigured() {
        // Only the key's presence as a Boolean counts, so an explicit false still answers true.
        return getBoolean("firebase_analytics_collection_deactivated") != null;
    }
}
