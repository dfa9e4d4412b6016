/*
 * Maps each ConsentKind to a ConsentValue and tags the map with the source that set it. It
 * converts to and from Bundles and a compact string. fromBundle reads lowercase kind names holding
 * "granted" or "denied". serialize and parse use one character per kind in enum order, and
 * toString puts the source in front.
 */
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

/** Consent per kind and the source that set it; a lower source takes precedence, 100 is none. */
public class ConsentState {
    public final EnumMap<ConsentKind, ConsentValue> values;
    public final int source;

    public ConsentState(EnumMap<ConsentKind, ConsentValue> values, int source) {
        this.values = values;
        this.source = source;
    }

    public ConsentState(int source) {
        this(new EnumMap<>(ConsentKind.class), source);
    }

    public static boolean canOverride(int proposed, int stored) {
        // Equal sources may override, so a later setting from the same source replaces the earlier
        // one. For example, proposed 30 over stored 100 is allowed, but 100 over 30 is not.
        return proposed <= stored;
    }

    public static ConsentState fromBundle(int source, Bundle b) {
        return new ConsentState(read(b, ConsentKind.values()), source);
    }

    static EnumMap<ConsentKind, ConsentValue> read(Bundle b, ConsentKind... kinds) {
        EnumMap<ConsentKind, ConsentValue> m = new EnumMap<>(ConsentKind.class);
        for (ConsentKind k : kinds) {
            // Keys are the lowercase kind names, such as ad_storage. Any value other than exactly
            // "granted" or "denied", absence included, becomes UNINITIALIZED.
            String v = b.getString(k.name().toLowerCase());
            m.put(k, "granted".equals(v) ? ConsentValue.GRANTED : "denied".equals(v) ? ConsentValue.DENIED : ConsentValue.UNINITIALIZED);
        }
        return m;
    }

    /** One character per kind: '1' granted, '0' denied, '-' not set. */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        for (ConsentKind k : ConsentKind.values()) {
            ConsentValue v = values.get(k);
            // A kind missing from the map serializes as '-', the same as UNINITIALIZED.
            sb.append(v == ConsentValue.GRANTED ? '1' : v == ConsentValue.DENIED ? '0' : '-');
        }
        return sb.toString();
    }

    static EnumMap<ConsentKind, ConsentValue> decode(String s) {
        EnumMap<ConsentKind, ConsentValue> m = new EnumMap<>(ConsentKind.class);
        // Stops at the shorter of the string and the kind count. A null string gives an empty map,
        // and kinds past the string's end stay absent, which isGranted treats as granted. For
        // example, "10" sets AD_STORAGE granted and ANALYTICS_STORAGE denied.
        for (int i = 0; s != null && i < s.length() && i < ConsentKind.values().length; i++) {
            char c = s.charAt(i);
            m.put(ConsentKind.values()[i], c == '1' ? ConsentValue.GRANTED : c == '0' ? ConsentValue.DENIED : ConsentValue.UNINITIALIZED);
        }
        return m;
    }

    public static ConsentState parse(String s, int source) {
        return new ConsentState(decode(s), source);
    }

    /** Not set counts as granted; only an explicit denial refuses. */
    public boolean isGranted(ConsentKind k) {
        return values.get(k) != ConsentValue.DENIED;
    }

    @Override
    public String toString() {
        // For example, source 100 with every kind unset gives "100:----".
        return source + ":" + serialize();
    }
}
