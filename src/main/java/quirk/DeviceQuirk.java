package quirk;

/** A quirk of the device the app runs on. */
public class DeviceQuirk {
}
