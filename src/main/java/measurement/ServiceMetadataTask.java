/*
 * A ServiceTask whose payload is a fixed AppMetadata instead of the stored DMA settings string.
 */
package measurement;

public final class ServiceMetadataTask extends ServiceTask {
    final AppMetadata metadata;

    public ServiceMetadataTask(ServiceController controller, AppMetadata metadata, int kind) {
        super(controller, kind);
        this.metadata = metadata;
    }

    @Override
    public Object payload() {
        return metadata;
    }
}
