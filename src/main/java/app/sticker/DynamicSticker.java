/*
 * Holds one sticker's size, position, id, unzip folder and StickerData list as public mutable
 * fields; toString prints only the folder and list.
 */
package app.sticker;

import java.util.ArrayList;
import java.util.List;

//表情的数据封装对象类
	public class DynamicSticker {
	
		public int width;//宽度
		public int height;//高度
		public int positionX;//x坐标
		public int positionY;//y坐标
		public String stickerId;//id
		
		public String unzipPath=null;//文件路径
		
		/**
		 * Starts as an empty list rather than null, so callers can add entries without creating
		 * it.
		 */
		public List<StickerData> dataList=new ArrayList<StickerData>();
	
		@Override
		public String toString() {
			return "DynamicSticker{" +
					"unzipPath='" + unzipPath + '\'' +
					", dataList=" + dataList +
					'}';
		}
	}
