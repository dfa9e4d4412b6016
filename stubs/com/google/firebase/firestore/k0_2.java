// Stand-in for a CameraX option matcher (named com.google.firebase.firestore.k0_2 by its callers): does the plain work its callers need.
package com.google.firebase.firestore;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.e0_2;
import camerabuilder.ConfigBuilder;

/** Matcher of kind 1: copies each matched option of source, with its priority, into owner's config. */
public final class k0_2 {
    public final Object owner;
    public final Object source;

    public k0_2(int kind, Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    /** Called per matched option; true asks for the next one. */
    public boolean a(c_2 option) {
        e0_2 config = (e0_2) source;
        ((ConfigBuilder) owner).getConfig().w(option, config.W(option), config.A(option));
        return true;
    }
}
