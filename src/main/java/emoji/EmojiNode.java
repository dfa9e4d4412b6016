package emoji;

import android.util.SparseArray;

/** A node of the code point trie; the node an emoji's last code point reaches holds its metadata. */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public EmojiMetadata data;

    public EmojiNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public EmojiNode get(int codepoint) {
        return children.get(codepoint);
    }

    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        EmojiNode node = get(codepoint);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
