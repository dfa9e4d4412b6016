// Stand-in for Kotlin's ClassReference (kotlin.jvm.internal): does the plain work its callers need.
package kotlin.jvm.internal;

public final class d_2 {
    public final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Object cast(Object value) {
        return jClass.cast(value);
    }
}
