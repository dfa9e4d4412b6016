/*
 * Looks up the AppMetadata for a given app id.
 */
package measurement;

public interface MetadataSource {
    AppMetadata getAppMetadata(String appId);
}
