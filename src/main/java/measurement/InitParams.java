/*
 * Pairs an origin string with a zzdh value; both are set once in the constructor.
 */
package measurement;

import com.google.android.gms.internal.measurement.zzdh;

public final class InitParams {
    public final String origin;
    public final zzdh dynamiteParams;

    public InitParams(String origin, zzdh dynamiteParams) {
        this.origin = origin;
        this.dynamiteParams = dynamiteParams;
    }
}
