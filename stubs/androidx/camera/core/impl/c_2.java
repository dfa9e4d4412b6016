// Stand-in for CameraX's Config.Option (androidx.camera.core.impl): does the plain work its callers need.
package androidx.camera.core.impl;

/** A config option, known by its id. */
public final class c_2 implements Comparable<c_2> {
    public final String id;
    public final Class<?> valueClass;

    public c_2(String id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public int compareTo(c_2 other) {
        return id.compareTo(other.id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && id.equals(((c_2) o).id) && valueClass == ((c_2) o).valueClass;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
