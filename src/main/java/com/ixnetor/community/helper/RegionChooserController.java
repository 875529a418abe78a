/*
 * A two-wheel province and city picker backed by the asset province_data.xml. loadData parses the
 * XML with RegionXmlParserHandler into an array of province names and a map from province name to
 * city names. It then binds both wheels and selects the first province. Wheel scrolling comes back
 * through onChanged, which keeps curProvince and curCity in step with the wheels.
 * updateProvinceAndCity preselects a region from names, and getAddress formats the choice.
 * loadData must run before any other call, because the array and map stay null until it does.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.region.City;
import com.ixnetor.community.entity.region.Province;
import com.ixnetor.community.ui.biz.zone.adapter.RegionWheelAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 功能描述：地区选择器
 */
public class RegionChooserController implements OnWheelChangedListener {

    private Context context;
    private WheelView provinceView;
    private WheelView cityView;

    private HashMap<String, String[]> citiesMap;
    private String[] provinces;

    private String curProvince;
    private String curCity;
    private RegionWheelAdapter provinceAdapter;
    private RegionWheelAdapter cityAdapter;

    public static RegionChooserController newInstance(Context context, WheelView provinceView, WheelView cityView) {
        return new RegionChooserController(context, provinceView, cityView);
    }

    private RegionChooserController(Context context, WheelView provinceView, WheelView cityView) {
        this.context = context;
        this.provinceView = provinceView;
        this.cityView = cityView;
    }

    public void loadData() {
        initData();
        bindData();
    }

    /**
     * If opening or parsing throws, the error is only printed. The array and map keep whatever
     * they held before, which is null on a first run.
     */
    public void initData() {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        InputStream is = null;
        try {
            SAXParser parser = factory.newSAXParser();
            is = context.getAssets().open("province_data.xml");
            RegionXmlParserHandler handler = new RegionXmlParserHandler();
            parser.parse(is, handler);

            List<Province> provinceList = handler.getProvinces();

            citiesMap = new HashMap<String, String[]>();
            provinces = new String[provinceList.size()];

            for (int i = 0; i < provinceList.size(); i++) {
                Province province = provinceList.get(i);//省
                provinces[i] = province.getName();

                List<City> cityList = province.getCities();
                String[] cities = new String[cityList.size()];

                for (int j = 0; j < cityList.size(); j++) {
                    //遍历市
                    City city = cityList.get(j);
                    cities[j] = city.getName();
                }

                // Keyed by province name, so two provinces with the same name would leave only the
                // later city list.
                citiesMap.put(provinces[i], cities);//省下的市列表
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The asset stream is closed on every path, including after a parse failure.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Registers this controller as the listener on both wheels. It then fills the city wheel for
     * the first province through updateProvince(0).
     */
    private void bindData() {
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);

        provinceAdapter = new RegionWheelAdapter(context);
        cityAdapter = new RegionWheelAdapter(context);

        provinceAdapter.setItems(provinces);
        provinceView.setViewAdapter(provinceAdapter);
        updateProvince(0);
        provinceView.requestLayout();
        cityView.requestLayout();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Dispatches by view id. The wheels passed in must have the ids wv_province and wv_city,
        // otherwise their changes are ignored.
        switch (wheel.getId()) {
            case R.id.wv_province:
                updateProvince(wheel.getCurrentItem());
                break;
            case R.id.wv_city:
                updateCity(wheel.getCurrentItem());
                break;
        }
    }

    /**
     * The city wheel is reset to item 0 and filled with the new province's cities. updateCity(0)
     * then makes curCity that province's first city.
     */
    private void updateProvince(int index) {
        curProvince = provinces[index];
        String[] cities = citiesMap.get(curProvince);

        cityView.setCurrentItem(0);

        if (StringUtils.isEmpty(curCity)) {
            curCity = cities[0];
        }

        cityAdapter.setItems(cities);

        cityView.setViewAdapter(cityAdapter);
        updateCity(0);
    }

    /**
     * 根据传入的省市设置当前地区
     *
     * @param province
     * @param city
     */
    public void updateProvinceAndCity(String province, String city) {
        // An unknown province name is ignored, and the current selection stays as it was.
        if (!citiesMap.containsKey(province)) {
            return;
        }
        this.curProvince = province;
        this.curCity = city;
        int provinceCurrentItem = Arrays.asList(provinces).indexOf(curProvince);
        if (provinceCurrentItem != -1)
            provinceView.setCurrentItem(provinceCurrentItem);
        String[] cities = citiesMap.get(curProvince);

        cityAdapter.setItems(cities);
        cityView.setViewAdapter(cityAdapter);
        // A city not found under the province falls back to the first city. For example, province
        // A with city "X" selects A's item 0 and sets curCity to it.
        if (Arrays.asList((Object[]) cities).indexOf(city) == -1) {
            cityView.setCurrentItem(0);
            curCity = cities[0];
        } else {
            int currentItem = Arrays.asList((Object[]) cities).indexOf(city);
            cityView.setCurrentItem(currentItem);
        }
    }

    private void updateCity(int index) {
        // Indexes into the current province's city array, so curProvince must already match what
        // the city wheel shows.
        curCity = citiesMap.get(curProvince)[index];
    }

    /**
     * 城市名称
     * 只有当省份名跟城市名不一样时才进行拼接，否则只显示城市名
     *
     * @return
     */
    public String getAddress() {
        // Equal names, e.g. province "A" and city "A", give "A". Otherwise the result is "A B",
        // with a single space between them.
        if (curProvince.equals(curCity)) {
            return curCity;
        }
        return curProvince + " " + curCity;
    }

}
