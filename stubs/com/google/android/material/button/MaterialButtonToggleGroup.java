// Stand-in for Material Components' MaterialButtonToggleGroup (com.google.android.material.button): does the plain work its callers need.
package com.google.android.material.button;

import java.util.LinkedHashSet;
import java.util.Set;

public class MaterialButtonToggleGroup {
    public final Set<Integer> checkedIds = new LinkedHashSet<>();
}
