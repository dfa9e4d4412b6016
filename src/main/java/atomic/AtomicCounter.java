/*
 * An AtomicInteger under its own name, adding no behaviour.
 */
package atomic;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter extends AtomicInteger {
}
