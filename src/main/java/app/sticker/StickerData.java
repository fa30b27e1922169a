package app.sticker;

//贴纸的帧数据
public class StickerData {
}
