package example;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import app.bridge.DynamicHolder;
import credential.CredentialQuery;
import java.util.Arrays;
import measurement.AnalyticsController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import window.DisplayFeatures;

// The README's example: a caller using a few of the library's jobs. Run: mvn -q test -Dtest=ReadmeExample
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {
    @Test
    public void run() {
        // A1: a window layout's display features.
        System.out.println(new DisplayFeatures(Arrays.asList("fold")));

        // A4: a credential query through a Parcel and back.
        CredentialQuery query = new CredentialQuery(3, true, new String[] {"https://accounts.example"},
                null, null, false, "nonce", "server", true);
        Parcel parcel = Parcel.obtain();
        query.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("nonce", CredentialQuery.CREATOR.createFromParcel(parcel).idTokenNonce);

        // D5: a bundle persisted in the analytics preferences.
        AnalyticsController controller = new AnalyticsController(RuntimeEnvironment.getApplication());
        controller.prefs.onInitialize();
        controller.prefs.initialize();
        Bundle bundle = new Bundle();
        bundle.putString("screen", "home");
        new DynamicHolder(controller.prefs, "params").saveBundle(bundle);
        System.out.println(new DynamicHolder(controller.prefs, "params").loadBundle());
    }
}
