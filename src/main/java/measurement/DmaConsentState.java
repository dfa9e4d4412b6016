/*
 * Extends ConsentState with a DMA region flag, a cps string and the "source:values" text, which is
 * computed once at construction. The Boolean and Bundle paths build a map holding only
 * AD_USER_DATA. parse reverses the text and decodes every kind it encodes.
 */
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

/** DMA consent (ad user data) with its source, kept in prefs as "source:values". */
public final class DmaConsentState extends ConsentState {
    public final Boolean dmaRegion;
    public final String cps;
    public final String serialized;

    public DmaConsentState(EnumMap<ConsentKind, ConsentValue> values, int source, Boolean dmaRegion, String cps) {
        super(values, source);
        this.dmaRegion = dmaRegion;
        this.cps = cps;
        // Computed once here. The values map is kept by reference, so later changes to that map do
        // not reach this string.
        serialized = source + ":" + serialize();
    }

    public DmaConsentState(Boolean adUserData, int source, Boolean dmaRegion, String cps) {
        this(map(adUserData), source, dmaRegion, cps);
    }

    static EnumMap<ConsentKind, ConsentValue> map(Boolean b) {
        EnumMap<ConsentKind, ConsentValue> m = new EnumMap<>(ConsentKind.class);
        // Only AD_USER_DATA is set, so true with source 10 serializes as "10:--1-".
        m.put(ConsentKind.AD_USER_DATA, b == null ? ConsentValue.UNINITIALIZED : b ? ConsentValue.GRANTED : ConsentValue.DENIED);
        return m;
    }

    public static DmaConsentState parse(String s) {
        // Null, or text without a colon, gives source 100 with AD_USER_DATA UNINITIALIZED.
        if (s == null || s.indexOf(':') < 0) {
            return new DmaConsentState((Boolean) null, 100, null, null);
        }
        int i = s.indexOf(':');
        // Splits at the first colon, so "30:--0-" gives source 30 with AD_USER_DATA denied. A
        // non-numeric source throws NumberFormatException, and the region and cps are null.
        return new DmaConsentState(decode(s.substring(i + 1)), Integer.parseInt(s.substring(0, i)), null, null);
    }

    public static DmaConsentState fromBundle(int source, Bundle b) {
        return new DmaConsentState(read(b, ConsentKind.AD_USER_DATA), source, null, null);
    }

    public static Boolean readAdPersonalization(Bundle b) {
        ConsentValue v = read(b, ConsentKind.AD_PERSONALIZATION).get(ConsentKind.AD_PERSONALIZATION);
        // Answers null when the bundle has no recognized value; otherwise true only for "granted".
        return v == ConsentValue.UNINITIALIZED ? null : v == ConsentValue.GRANTED;
    }
}
