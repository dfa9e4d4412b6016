package emojidata;

/** The emoji font's metadata: per entry, its glyph id and the code points it draws. */
public final class MetadataList {
    public final int[] ids;
    public final int[][] codepoints;

    public MetadataList(int[] ids, int[][] codepoints) {
        this.ids = ids;
        this.codepoints = codepoints;
    }

    public int listLength() {
        return ids.length;
    }
}
