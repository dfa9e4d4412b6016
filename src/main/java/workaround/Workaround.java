package workaround;

/** A quirk that asks for a workaround. */
public class Workaround {
}
