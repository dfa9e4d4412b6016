/*
 * A Runnable under its own type name; it adds no methods.
 */
package jobs;

public interface Job extends Runnable {
}
