// Stand-in for Material Components' MaterialButtonToggleGroup (com.google.android.material.button): does the plain work its callers need.
package com.google.android.material.button;

/** A group of toggle buttons; the dispatcher only holds it. */
public class MaterialButtonToggleGroup {
}
