/*
 * Two constants with lookups by ordinal and by exact name.
 */
package com.eltavia.everyday.reader.model.types;

public enum ChineseType{

	simplified, traditional;

	/**
	 * 0 gives simplified and 1 gives traditional; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ChineseType fromIndex(int index) {  
		return ChineseType.values()[index];
	}

	public static ChineseType fromName(String name) {
		return ChineseType.valueOf(name);
	}

}
