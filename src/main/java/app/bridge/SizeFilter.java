package app.bridge;

import android.util.Size;

import java.util.List;

/** Narrows the candidate output sizes. */
public interface SizeFilter {
    List<Size> filter(List<Size> sizes, int rotationDegrees);
}
