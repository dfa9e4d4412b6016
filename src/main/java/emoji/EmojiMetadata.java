/*
 * Reads row index of the MetadataList in repo's primary slot, fetched anew on each call; index
 * must be below listLength() and getCodepointAt's i below getCodepointsLength(), or array access
 * throws.
 */
package emoji;

import app.bridge.DynamicHolder;
import emojidata.MetadataList;

/** One entry of the metadata list held by an emoji repository (kind 8). */
public final class EmojiMetadata {
    public final DynamicHolder repo;
    public final int index;

    public EmojiMetadata(DynamicHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    private MetadataList list() {
        return (MetadataList) repo.primary;
    }

    public int getId() {
        return list().ids[index];
    }

    public int getCodepointsLength() {
        return list().codepoints[index].length;
    }

    public int getCodepointAt(int i) {
        return list().codepoints[index][i];
    }
}
