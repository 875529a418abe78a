/*
 * Reads city entries from bundled XML resources with a pull parser, using one resource for all
 * cities and one for hot cities. Each city element becomes a CityEntity holding a code, a name and
 * a pinyin.
 */
package com.ixnetor.community.ui.biz.location.helper;

import android.content.Context;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.CityEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PullCityParserUtils {
	
	public static List<CityEntity> getAllCities(Context context) {
		return getCities(context, R.xml.allcity);
	}
	
	public static List<CityEntity> getHotCities(Context context) {
		return getCities(context, R.xml.hotcity);
	}
	
	private static List<CityEntity> getCities(Context context, int resId) {
		List<CityEntity> cityEntities = null;
		CityEntity currentCity = null;
		try {
			XmlPullParser parserXml = context.getResources().getXml(resId);
			int event = parserXml.getEventType();
			// Walks events until the document ends; only a closing city tag finishes an entity,
			// because nextText below consumes each child element's text and its end tag.
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_DOCUMENT) {
					// 判断文件头
					cityEntities = new ArrayList<CityEntity>();
				} else if (event == XmlPullParser.START_TAG) {
					String tagName = parserXml.getName();
					// 开始标签
					if ("city".equals(tagName)) {
						currentCity = new CityEntity();
					} else if ("cityCode".equals(tagName)) {
						// A child tag seen while no city is open still starts an entity, which is
						// then added at the next closing city tag.
						if (currentCity == null)
							currentCity = new CityEntity();
						currentCity.setCityCode(Integer.parseInt(parserXml.nextText()));
					} else if ("name".equals(tagName)) {
						if (currentCity == null)
							currentCity = new CityEntity();
						currentCity.setName(parserXml.nextText());
					} else if ("pinyin".equals(tagName)) {
						if (currentCity == null)
							currentCity = new CityEntity();
						currentCity.setPinyin(parserXml.nextText());
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("city".equals(parserXml.getName()) && currentCity != null) {
						if (cityEntities == null) {
							cityEntities = new ArrayList<CityEntity>();
						}
						cityEntities.add(currentCity);
						// Reset so the next city's fields cannot land in this entity, which has
						// already been added.
						currentCity = null;
					}
				}
				event = parserXml.next();
			}
		} catch (XmlPullParserException | IOException e) {
			// On a parse or I/O error the stack trace is printed and the cities finished before
			// the error are returned.
			e.printStackTrace();
		}
		return cityEntities;
	}
}
