package binding;

/** Owner of a handler of type 28. */
public class Holder {
}
