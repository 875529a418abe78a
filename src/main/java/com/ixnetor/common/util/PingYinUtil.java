/*
 * Converts text to toneless lowercase pinyin with pinyin4j. getPingYin maps the whole string,
 * while getFirstPingYin and getFirstLetter reduce it to the first character's syllable or initial.
 * These two use "#" when the input is empty or starts with anything other than a CJK ideograph or
 * an ASCII letter.
 */
package com.ixnetor.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {
    
	/** 将字符串中的中文转化为拼音，其他字符转为小写 */  
	public static String getPingYin(String inputString) {  
		if(inputString == null){
			return "";
		}
	    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();  
	    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);  
	    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);  
	    format.setVCharType(HanyuPinyinVCharType.WITH_V);  
	  
	    char[] input = inputString.trim().toCharArray();  
	    StringBuilder builder = new StringBuilder();  
	  
	    try {  
	        for (int i = 0; i < input.length; i++) {  
	            // For a character with several readings, only the first is kept. Non-Chinese
	            // characters yield null and are lowercased instead, so "Li明" becomes "liming".
	            String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);  
	            if (temp != null) {  
	            	builder.append(temp[0]);  
	            } else {  
	            	builder.append(Character.toLowerCase(input[i]));  
	            }  
	        }  
	    } catch (BadHanyuPinyinOutputFormatCombination e) {  
	        e.printStackTrace();  
	    }  
	  	
	    return builder.toString();  
	}
	
	/** 取字符串第一个字符的拼音，为空或以特殊字符开头时返回# */
	public static String getFirstPingYin(String inputString) {
	    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
	    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	    if(!StringUtils.isEmpty(inputString)){
	    	// The check looks at the untrimmed first character, so input with a leading space
	    	// returns "#" before trimming happens.
	    	if (isSpecialCharacter(inputString.substring(0, 1))){
	    		return "#";
	    	}
	    } else {
	    	return "#";
	    }
	    char[] input = inputString.trim().toCharArray();
	    StringBuilder builder = new StringBuilder();

	    try {
	        for (int i = 0; i < input.length; i++) {
	            String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i],
	                    format);
	            if (temp != null) {
	            	builder.append(temp[0]);
	            } else {
	            	builder.append(input[i]);
	            }
	            // Stops after the first character: "张三" gives "zhang", and "Abc" gives "A", since
	            // this path does not lowercase non-Chinese characters.
	            break;
	        }
	    } catch (BadHanyuPinyinOutputFormatCombination e) {
	        e.printStackTrace();
	    }
	    return builder.toString();
	}
	
	public static char getFirstLetter(String inputString){
		// Uppercases the first character of that result: "zhang" gives 'Z', and "#" stays '#'.
		return Character.toUpperCase(getFirstPingYin(inputString).charAt(0));
	}

	public static boolean isSpecialCharacter(String inputString){
	    // The string is not special when it is one or more ideographs in U+4E00–U+9FA5, or a
	    // single ASCII letter. Digits, spaces, punctuation and multi-letter strings count as
	    // special.
	    if(inputString.matches("[\\u4E00-\\u9FA5]+")||inputString.matches("[A-Za-z]")){
	    	return false;
	    } else {
	    	return true;
	    }
	}
}
