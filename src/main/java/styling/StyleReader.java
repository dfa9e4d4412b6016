package styling;

/** Reads the weight and italic flag of a font entry. */
public interface StyleReader {
    int getSize(Object item);

    boolean isSelected(Object item);
}
