package pools;

/** A variable of the layout constraint solver. */
public final class SolverVariable {
}
