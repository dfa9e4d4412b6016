/*
 * A base clock type with no members; DefaultClock extends it.
 */
package clock;

public class DefaultTimeSource {
}
