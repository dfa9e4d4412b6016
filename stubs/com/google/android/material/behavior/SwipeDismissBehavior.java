// Stands in for Material Components' SwipeDismissBehavior: holds the swipe settings its callers set.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    // e, f: swipe distance fractions where fading starts and ends; c: swipe direction.
    public float e;
    public float f = 0.5F;
    public int c = 2;
}
