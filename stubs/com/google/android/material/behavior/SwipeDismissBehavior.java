// Stand-in for Material Components' SwipeDismissBehavior: does the plain work its callers need.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    // e, f: swipe distance fractions where fading starts and ends; c: swipe direction.
    public float e;
    public float f = 0.5F;
    public int c = 2;
}
