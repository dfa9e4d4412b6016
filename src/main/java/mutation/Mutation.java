package mutation;

import java.util.List;
import java.util.Objects;
import model.DocumentData;
import model.DocumentKey;

/** A write to one document: set its data (null deletes it), then set the listed fields to the server time. */
public final class Mutation {
    public final DocumentKey key;
    public final DocumentData data;
    public final List<String> transforms;

    public Mutation(DocumentKey key, DocumentData data, List<String> transforms) {
        this.key = key;
        this.data = data;
        this.transforms = transforms;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Mutation && key.equals(((Mutation) o).key) && Objects.equals(data, ((Mutation) o).data)
                && transforms.equals(((Mutation) o).transforms);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Mutation(" + key + ", " + (data == null ? null : data.fields) + ", " + transforms + ")";
    }
}
