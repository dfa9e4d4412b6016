/*
 * Final subclass of FutureUtils that declares no members of its own.
 */
package tasks;

import futures.FutureUtils;

public final class FutureHelpers extends FutureUtils {
}
