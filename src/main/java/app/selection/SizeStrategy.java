package app.selection;

/** The bound-size part of a SizeSelector; merged as a whole. */
public final class SizeStrategy {
}
