package com.dalretec.gbd.graphics.text;

/** 文本对齐方式 */
public enum TextAlign
{
    /** 左对齐 */
	LEFT,
    /** 居中对齐 */
	CENTER,
    /** 右对齐 */
	RIGHT
}
