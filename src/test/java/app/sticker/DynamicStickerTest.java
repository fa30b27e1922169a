/*
 * Checks that a new DynamicSticker starts with a null unzipPath and an empty dataList, and that
 * toString shows both once a frame is added.
 */
package app.sticker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DynamicStickerTest {

    @Test
    public void holdsItsFramesAndPrintsPathAndData() {
        DynamicSticker sticker = new DynamicSticker();
        assertEquals("DynamicSticker{unzipPath='null', dataList=[]}", sticker.toString());

        StickerData frame = new StickerData();
        sticker.unzipPath = "/stickers/cat";
        sticker.dataList.add(frame);
        // The frame's text comes from the frame object itself, since StickerData keeps Object's
        // toString.
        assertTrue(sticker.toString().startsWith("DynamicSticker{unzipPath='/stickers/cat', dataList=[" + frame));
    }
}
