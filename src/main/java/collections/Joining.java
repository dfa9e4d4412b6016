package collections;

import java.util.function.Function;

public final class Joining {
    private Joining() {
    }

    // defaults is the caller's mask of defaulted arguments; a null transform means String.valueOf.
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function<Object, CharSequence> transform, int defaults) {
        StringBuilder sb = new StringBuilder(prefix);
        CharSequence sep = "";
        for (Object item : items) {
            sb.append(sep).append(transform == null ? String.valueOf(item) : transform.apply(item));
            sep = separator;
        }
        return sb.append(postfix).toString();
    }
}
