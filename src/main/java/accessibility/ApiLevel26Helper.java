package accessibility;

import app.dispatch2.DispatchHandler;

/** The provider used from API 26. */
public class ApiLevel26Helper extends LegacyHelper {
    public ApiLevel26Helper(DispatchHandler compat) {
        super(compat);
    }
}
