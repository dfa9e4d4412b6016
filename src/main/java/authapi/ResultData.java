package authapi;

/** The result of a sign-in call. */
public interface ResultData {
}
