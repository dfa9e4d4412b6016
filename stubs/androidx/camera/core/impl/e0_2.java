// Stand-in for CameraX's Config (androidx.camera.core): does the plain work its callers need.
package androidx.camera.core.impl;

import com.google.firebase.firestore.k0_2;
import java.util.Set;

public interface e0_2 {
    boolean g(c_2 option);

    /** findOptions over the capture-request options. */
    void l(k0_2 matcher);

    Set<c_2> D();

    d0_2 W(c_2 option);

    Set<d0_2> M(c_2 option);

    Object A(c_2 option);

    Object X(c_2 option, Object valueIfMissing);

    Object m(c_2 option, d0_2 priority);
}
