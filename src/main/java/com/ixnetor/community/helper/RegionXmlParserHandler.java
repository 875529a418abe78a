/*
 * A SAX handler that builds a Province, City, District tree from province, city and district
 * elements, reading the name attribute of each and the zipcode of districts. A start tag creates
 * the current object of its level. The matching end tag attaches it to the enclosing object, so
 * the tree is correct only when the elements are properly nested. After parsing, getProvinces
 * returns the provinces in document order.
 */
package com.ixnetor.community.helper;

import com.ixnetor.community.entity.region.City;
import com.ixnetor.community.entity.region.District;
import com.ixnetor.community.entity.region.Province;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 功能描述：地址xml解析器
 */
public class RegionXmlParserHandler extends DefaultHandler {

    /**
     * A province is appended only at its end tag, so the list holds complete provinces with their
     * cities already attached.
     */
    private List<Province> provinces = new ArrayList<>();
    private Province province;
    private City city;
    private District district;

    public RegionXmlParserHandler() {
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // Matches on qName only. Elements with any other name are ignored and create no objects.
        if (qName.equals("province")) {
            province = new Province();
            province.setName(attributes.getValue("name"));
        } else if (qName.equals("city")) {
            city = new City();
            city.setName(attributes.getValue("name"));
        } else if (qName.equals("district")) {
            district = new District(attributes.getValue("name"), attributes.getValue("zipcode"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Each end tag attaches the object built at the start tag to its parent. A city goes into
        // the province currently open, and a district into the current city.
        if (qName.equals("province")) {
            provinces.add(province);
        } else if (qName.equals("city")) {
            province.addCity(city);
        } else if (qName.equals("district")) {
            city.addDistrict(district);
        }
    }
}
