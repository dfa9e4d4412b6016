package model;

import java.util.LinkedHashMap;
import java.util.Map;

/** A document's fields: name to value (null, boolean, integer, double, string, or a map or list of values). */
public final class DocumentData {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public static DocumentData fromMap(Map map) {
        DocumentData d = new DocumentData();
        d.fields.putAll(map);
        return d;
    }

    // The document as one map value; its fields map is the data's own.
    public DocumentData toValue() {
        return this;
    }

    public DocumentData getMapValue() {
        return this;
    }

    public Map<String, Object> getFieldsMap() {
        return fields;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentData && ((DocumentData) o).fields.equals(fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
