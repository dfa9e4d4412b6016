// Stand-in for CameraX's ReadableConfig (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

import com.google.firebase.firestore.k0_2;
import java.util.Set;

/** A config that reads its options from the config t() gives. */
public interface a1_2 extends e0_2 {
    e0_2 t();

    default boolean g(c_2 o) { return t().g(o); }
    default void l(k0_2 m) { t().l(m); }
    default Set<c_2> D() { return t().D(); }
    default d0_2 W(c_2 o) { return t().W(o); }
    default Set<d0_2> M(c_2 o) { return t().M(o); }
    default Object A(c_2 o) { return t().A(o); }
    default Object X(c_2 o, Object v) { return t().X(o, v); }
    default Object m(c_2 o, d0_2 p) { return t().m(o, p); }
}
