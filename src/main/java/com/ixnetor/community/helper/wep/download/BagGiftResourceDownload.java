/*
 * Turns the bag gift list from HttpUtils.requestBagLiveGiftList into the same RespGiftList shape
 * that the full resource download yields. requestLiveList first drops entries that cannot be
 * shown. formatBagGiftList then unwraps the remaining list, formatBagList converts each entry
 * through formatBagToResourceGift, and the results are wrapped back into a RespGiftList that
 * carries the original code and msg. Conversion writes the bag entry's count, expiry, type, index
 * and tab onto the object returned by getGift when there is one.
 */
package com.ixnetor.community.helper.wep.download;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.hotdata.PropResVo;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.BagGiftList;
import com.ixnetor.community.entity.net.BagResourceGiftBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.helper.wep.WebpResourceDownload;
import com.ixnetor.community.net.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BagGiftResourceDownload implements WebpResourceDownload<RespGiftList> {
    /**
     * Code and msg come from the captured bagGiftList parameter, not from the mapped value, so the
     * result keeps the server's status while data is replaced by the converted list.
     */
    private static ObservableWrapper<RespGiftList> formatBagGiftList(final BagGiftList bagGiftList) {
        return ObservableWrapper.just(bagGiftList).map(new Function<BagGiftList, List<BagResourceGiftBean>>() {
            @Override
            public List<BagResourceGiftBean> apply(BagGiftList respGiftList) throws Exception {
                return respGiftList.getData();
            }
        }).flatMap(new Function<List<BagResourceGiftBean>, Observable<? extends List<ResourceGiftBean>>>() {
            @Override
            public Observable<? extends List<ResourceGiftBean>> apply(List<BagResourceGiftBean> bagResourceGiftBeanList) throws Exception {
                return formatBagList(bagResourceGiftBeanList);
            }
        }).map(new Function<List<ResourceGiftBean>, RespGiftList>() {
            @Override
            public RespGiftList apply(List<ResourceGiftBean> resourceGiftBeen) throws Exception {
                RespGiftList respGiftList = new RespGiftList();
                respGiftList.code = bagGiftList.getCode();
                respGiftList.msg = bagGiftList.msg;
                respGiftList.data = resourceGiftBeen;
                return respGiftList;
            }
        });
    }


    /**
     * Runs each bag entry through formatBagToResourceGift and gathers the converted beans into one
     * list, emitted as a single item for the outer flatMap.
     */
    private static Observable<List<ResourceGiftBean>> formatBagList(List<BagResourceGiftBean> bagResourceGiftBeanList) {
        return ObservableWrapper.fromIterable(bagResourceGiftBeanList).flatMap(new Function<BagResourceGiftBean, Observable<? extends ResourceGiftBean>>() {
            @Override
            public Observable<? extends ResourceGiftBean> apply(BagResourceGiftBean bagResourceGiftBean) throws Exception {
                return formatBagToResourceGift(bagResourceGiftBean).asObservable();
            }
        }).toList();
    }

    private static ObservableWrapper<ResourceGiftBean> formatBagToResourceGift(BagResourceGiftBean bagResourceGiftBean) {
        return ObservableWrapper.just(bagResourceGiftBean).map(new Function<BagResourceGiftBean, ResourceGiftBean>() {
            @Override
            public ResourceGiftBean apply(BagResourceGiftBean bagResourceGiftBean) throws Exception {
                // Fields are set on the gift returned by getGift, so that object itself is
                // changed. A null gift, which the filter lets through only for entries that have a
                // prop, gets a fresh bean holding just the bag fields.
                ResourceGiftBean resourceGiftBean = bagResourceGiftBean.getGift();
                if (resourceGiftBean == null) {
                    resourceGiftBean = new ResourceGiftBean();
                }
                ResourceGiftBean tempGift = resourceGiftBean;
                tempGift.num = bagResourceGiftBean.getNum();
                tempGift.exptime = bagResourceGiftBean.getExptime();
                tempGift.proptype = bagResourceGiftBean.getProptype();
                tempGift.setIndex(bagResourceGiftBean.getIndex());
                tempGift.tab = bagResourceGiftBean.getTab();
                // For proptype 2, the prop's type, id, url, name, icon, description and extend
                // override the gift's values. A missing prop leaves the gift's values as they
                // are.
                if (bagResourceGiftBean.getProptype() == 2 && bagResourceGiftBean.getProp() != null) {
                    PropResVo tempProp = bagResourceGiftBean.getProp();
                    if (tempProp == null) {
                        tempProp = new PropResVo();
                    }
                    tempGift.type = tempProp.getType();
                    tempGift.propid = tempProp.getPropid();
                    tempGift.requrl = tempProp.getRequrl();
                    tempGift.giftname = tempProp.getName();
                    tempGift.icon = tempProp.getIcon();
                    tempGift.desc = tempProp.getDesc();
                    tempGift.extend = tempProp.getExtend();
                }
                return tempGift;
            }
        });
    }

    /**
     * Requests the bag list, trims its data in place, then hands the same BagGiftList object to
     * formatBagGiftList.
     */
    public ObservableWrapper<RespGiftList> requestLiveList(String version) {
        return HttpUtils.requestBagLiveGiftList().flatMap(new Function<BagGiftList, Observable<? extends RespGiftList>>() {
            @Override
            public Observable<? extends RespGiftList> apply(BagGiftList bagGiftList) throws Exception {
                List<BagResourceGiftBean> bagResourceGiftBeanList = bagGiftList.getData();

                List<BagResourceGiftBean> temp = new ArrayList<>();
                // An entry is kept only when its proptype is 1 or 2. With a prop, its type must be
                // 10 or its requrl must be non-empty; without a prop, a gift must be present. For
                // example, proptype 2 with a prop of type 5 and an empty requrl is dropped, and
                // proptype 3 is always dropped.
                for (BagResourceGiftBean bagGift : bagResourceGiftBeanList) {
                    if (bagGift.getProptype() == 1 || bagGift.getProptype() == 2) {
                        PropResVo prop = bagGift.getProp();
                        if (prop != null) {
                            if (prop.getType() == 10 || !StringUtils.isEmpty(prop.getRequrl()))
                                temp.add(bagGift);
                        } else {
                            if (bagGift.getGift() != null) {
                                temp.add(bagGift);
                            }
                        }
                    }
                }
                // setData replaces the list on the response object itself, so formatBagGiftList
                // sees only the kept entries.
                bagGiftList.setData(temp);
                return formatBagGiftList(bagGiftList).asObservable();
            }
        });
    }
}
