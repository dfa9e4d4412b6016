/*
 * Holds the app's package name, GMP app id and AdMob app id, which doInitialize fills from the
 * context and manifest meta-data. The origin and timestamp are fixed at construction. The getters
 * answer null until doInitialize has run, and onIdChanged clears the stored instance id pref.
 */
package measurement;

/** The app's package and ids; start-up's onInitialize path counts it, so doInitialize answers true. */
public final class AppIdentity extends Component {
    public final String origin;
    public final long gmsTimestamp;
    public String packageName, gmpAppId, admobAppId, currentId;

    public AppIdentity(AnalyticsController controller, String origin, long gmsTimestamp) {
        super(controller);
        this.origin = origin;
        this.gmsTimestamp = gmsTimestamp;
    }

    @Override
    public boolean doInitialize() {
        AnalyticsController c = controller();
        packageName = c.context.getPackageName();
        // An override app id set on the controller wins over the manifest's google_app_id; either
        // may be null when absent.
        gmpAppId = c.overrideAppId != null ? c.overrideAppId : c.config.getString("google_app_id");
        admobAppId = c.config.getString("com.google.android.gms.ads.APPLICATION_ID");
        return true;
    }

    public String getAppPackage() {
        return packageName;
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    /** A new instance id makes the stored one stale. */
    public void onIdChanged() {
        controller().localPrefs.instanceId.set(null);
        // The log records currentId, which this method does not update.
        controller().logger.verbose.log(currentId, "App instance id changed");
    }
}
