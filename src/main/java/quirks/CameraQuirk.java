package quirks;

/** A camera quirk that the dispatcher's roles read. */
public interface CameraQuirk {
}
