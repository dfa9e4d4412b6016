package app.selection;

/** The aspect-ratio part of a SizeSelector; merged as a whole. */
public final class RatioStrategy {
}
