package authimpl;

public final class UserImpl {
    /** Name of the app the user signed in to. */
    public final String appName;

    public UserImpl(String appName) {
        this.appName = appName;
    }
}
