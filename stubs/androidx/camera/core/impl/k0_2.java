// Stand-in for androidx.camera.core.impl (a base holding its owner object): does the plain work its callers need.
package androidx.camera.core.impl;

public abstract class k0_2 {
    public Object host;
}
