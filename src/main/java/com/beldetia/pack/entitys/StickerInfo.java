package com.beldetia.pack.entitys;

/**
 * @ClassName StickerInfo
 * @Description 贴纸信息
 */
public class StickerInfo {
}
