/*
 * Maps bracketed Chinese tags such as [大笑] to animated GIF assets and draws them inside text. A
 * static block builds a fixed list of 21 entries and a map keyed by tag name. findExpression scans
 * text with the tag pattern. replaceExpressionStub takes that result and lays a GIF span over each
 * known tag, leaving the characters themselves in place.
 */
package com.ixnetor.community.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.widget.gifspantextview.GifImageSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 表情替换工具类
 */
public class ExpressionUtils {
	
	private static List<ExpressionEntity> expressionEntities;
	private static Map<String, ExpressionEntity> expressionEntityMap;
	private static Pattern pattern;
	
	static {
		expressionEntities = new ArrayList<>();
		expressionEntityMap = new HashMap<>();
		pattern = Pattern.compile("\\[[\u4e00-\u9fa5]+\\]");
		expressionEntities.add(new ExpressionEntity(1, "[开心]", "expression/01.gif"));
		expressionEntities.add(new ExpressionEntity(2, "[大笑]", "expression/02.gif"));
		expressionEntities.add(new ExpressionEntity(3, "[调皮]", "expression/03.gif"));
		expressionEntities.add(new ExpressionEntity(4, "[呲牙]", "expression/04.gif"));
		expressionEntities.add(new ExpressionEntity(5, "[色]", "expression/05.gif"));
		expressionEntities.add(new ExpressionEntity(6, "[流口水]", "expression/06.gif"));
		expressionEntities.add(new ExpressionEntity(7, "[害羞]", "expression/07.gif"));
		expressionEntities.add(new ExpressionEntity(8, "[无聊]", "expression/08.gif"));
		expressionEntities.add(new ExpressionEntity(9, "[囧]", "expression/09.gif"));
		expressionEntities.add(new ExpressionEntity(10, "[抓狂]", "expression/10.gif"));
		expressionEntities.add(new ExpressionEntity(11, "[困]", "expression/11.gif"));
		expressionEntities.add(new ExpressionEntity(12, "[委屈]", "expression/12.gif"));
		expressionEntities.add(new ExpressionEntity(13, "[斜眼]", "expression/13.gif"));
		expressionEntities.add(new ExpressionEntity(14, "[惊讶]", "expression/14.gif"));
		expressionEntities.add(new ExpressionEntity(15, "[哭]", "expression/15.gif"));
		expressionEntities.add(new ExpressionEntity(16, "[吐]", "expression/16.gif"));
		expressionEntities.add(new ExpressionEntity(17, "[晕]", "expression/17.gif"));
		expressionEntities.add(new ExpressionEntity(18, "[鼓掌]", "expression/18.gif"));
		expressionEntities.add(new ExpressionEntity(19, "[流汗]", "expression/19.gif"));
		expressionEntities.add(new ExpressionEntity(20, "[愤怒]", "expression/20.gif"));
		expressionEntities.add(new ExpressionEntity(21, "[赞]", "expression/21.gif"));
		// The map is keyed by the full bracketed name, so lookups must include the brackets.
		for (ExpressionEntity expressionEntity : expressionEntities) {
			expressionEntityMap.put(expressionEntity.name, expressionEntity);
		}
	}
	
	public static List<ExpressionEntity> getExpressionEntities() {
		// Returns the shared list itself, so a change made by one caller is seen by every later
		// caller.
		return expressionEntities;
	}
	
	public static ExpressionEntity getExpressionByName(String expressionName) {
		return expressionEntityMap.get(expressionName);
	}
	
	
	/**
	 * findEpressionResult should list tags in the order they appear in source, as findExpression
	 * returns them, since each search starts after the previous match.
	 */
	public static CharSequence replaceExpressionStub(CharSequence source, List<String>
			findEpressionResult, int size) {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(source);
		String sourceStr = source.toString();
	
		int start = 0;
		if (findEpressionResult != null) {

			for (String findElement : findEpressionResult) {
				
				ExpressionEntity expressionEntity = getExpressionByName(findElement);
				// A tag missing from the map is skipped and does not move start.
				if (expressionEntity != null) {
			
					try {
						/**
						 * 设置表情
						 */
						GifDrawable gif = new GifDrawable(YzApplication.context.getAssets(),
								expressionEntity.path);
						// size serves as both the width and the height of each GIF, in pixels.
						gif.setBounds(0, 0, size, size);
						/**
						 * 找出匹配表情在文字中的索引
						 */
						start = sourceStr.indexOf(findElement, start);
						/**
						 * 根据索引替换
						 */

						stringBuilder.setSpan(new GifImageSpan(gif), start, start + findElement.length()
								, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						// Moving past the match lets a repeated tag find its next copy. For
						// "[开心]x[开心]" the first tag sits at 0, start becomes 4, and the second is
						// found at 5.
						start = start + findElement.length();
					} catch (IOException e) {
						// A GIF that fails to load leaves its tag as plain text, and the loop goes
						// on without moving start.
						e.printStackTrace();
					}
				}
			}
		}
		return stringBuilder;
	}
	
	/**
	 * 查找文字中的表情(中文格式的，譬如：[大笑])
	 *
	 * @param content
	 */
	public static List<String> findExpression(String content) {
		Matcher m = pattern.matcher(content);
		// Returns null rather than an empty list when nothing matches; replaceExpressionStub
		// accepts that null.
		List<String> result = null;
		while (m.find()) {
			if (result == null) {
				result = new ArrayList<>();
			}
			result.add(m.group());
		}
		return result;
	}
}
