package com.welreno.dynamic.common.emoji;

/**
 * Told which emoji (or "/DEL") was picked.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
