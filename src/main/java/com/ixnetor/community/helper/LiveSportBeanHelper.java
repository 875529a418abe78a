/*
 * Turns live-room sport messages pushed over the socket into display beans carried by
 * ObservableWrapper streams. transformLiveSport branches on the message type: ranking (1) goes
 * through transformRankList, PK (2) through transformPkBean, limited-time tasks (3 and 4) through
 * transformLimitTask, and any other type yields a bean holding only the type. Each branch wraps
 * its converted entity in a new LiveSportBean.DataBean together with the original type. The room
 * id is the reference point: it picks this room's row from the ranking and decides which side of a
 * PK counts as "ours".
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ranklist.LiveLimitTaskInfoEntity;
import com.ixnetor.community.entity.ranklist.LiveSportBean;
import com.ixnetor.community.entity.ranklist.LiveSportPkEntity;
import com.ixnetor.community.entity.ranklist.LiveSportPkSocketBean;
import com.ixnetor.community.entity.ranklist.LiveSportRankListEntity;
import com.ixnetor.community.entity.ranklist.LiveSportRankListSocketBean;
import com.ixnetor.community.entity.ranklist.LiveSportSocketBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间运动数据转换
 */
public class LiveSportBeanHelper {
    /**
     * 将Socket推送过来的Bean转为界面显示的子类Bean
     */
    public static ObservableWrapper<LiveSportBean> transformLiveSport(final LiveSportSocketBean bean, final int mLiveRoomID) {
        // type is read at once, before any stream is built, so bean and its data must be non-null
        // when this is called; the value is captured and copied into every result.
        final int type = bean.getData().getType();
        switch (type) {
            case 1://排行榜
                // If this room has no row in the ranking the inner stream emits nothing and so
                // does this one; each matching row produces one bean.
                return ObservableWrapper.just(bean)
                        .flatMap(new Function<LiveSportSocketBean, Observable<LiveSportRankListEntity>>() {
                            @Override
                            public Observable<LiveSportRankListEntity> apply(LiveSportSocketBean liveSportSocketBean) throws Exception {
                                //得到数据后再进行转换
                                return transformRankList(liveSportSocketBean.getData().getRankinfo(), mLiveRoomID).asObservable();
                            }
                        })
                        .map(new Function<LiveSportRankListEntity, LiveSportBean>() {
                            @Override
                            public LiveSportBean apply(LiveSportRankListEntity rankListEntity) throws Exception {
                                //转换为正确的数据
                                LiveSportBean liveSportBean = new LiveSportBean();
                                // The result is always a fresh bean; only type and rankinfo are
                                // set, and the other DataBean fields keep their defaults.
                                LiveSportBean.DataBean dataBean = new LiveSportBean.DataBean();
                                dataBean.setType(type);
                                dataBean.setRankinfo(rankListEntity);
                                liveSportBean.setData(dataBean);
                                return liveSportBean;
                            }
                        })
                        ;
            case 2://PK
                // PK branch: emits one bean, built from pkinfo with the sides oriented to this
                // room.
                return ObservableWrapper.just(bean)
                        .flatMap(new Function<LiveSportSocketBean, Observable<LiveSportPkEntity>>() {
                            @Override
                            public Observable<LiveSportPkEntity> apply(LiveSportSocketBean liveSportSocketBean) throws Exception {
                                return transformPkBean(liveSportSocketBean.getData().getPkinfo(), mLiveRoomID).asObservable();
                            }
                        }).map(new Function<LiveSportPkEntity, LiveSportBean>() {
                            @Override
                            public LiveSportBean apply(LiveSportPkEntity liveSportPkEntity) throws Exception {
                                //转换为正确的数据
                                LiveSportBean liveSportBean = new LiveSportBean();
                                LiveSportBean.DataBean dataBean = new LiveSportBean.DataBean();
                                dataBean.setType(type);
                                dataBean.setPkinfo(liveSportPkEntity);
                                liveSportBean.setData(dataBean);
                                return liveSportBean;
                            }
                        })
                        ;
            // Types 3 and 4 run through identical code and differ only in the type copied into the
            // result.
            case 3://限时任务
                return ObservableWrapper.just(bean)
                        .flatMap(new Function<LiveSportSocketBean, Observable<LiveLimitTaskInfoEntity>>() {
                            @Override
                            public Observable<LiveLimitTaskInfoEntity> apply(LiveSportSocketBean liveSportSocketBean) throws Exception {
                                //得到数据后再进行转换
                                return transformLimitTask(liveSportSocketBean.getData().getChallengeinfo(), mLiveRoomID).asObservable();
                            }
                        })
                        .map(new Function<LiveLimitTaskInfoEntity, LiveSportBean>() {
                            @Override
                            public LiveSportBean apply(LiveLimitTaskInfoEntity taskInfoEntity) throws Exception {
                                //转换为正确的数据
                                LiveSportBean liveSportBean = new LiveSportBean();
                                LiveSportBean.DataBean dataBean = new LiveSportBean.DataBean();
                                dataBean.setType(type);
                                dataBean.setChallengeinfo(taskInfoEntity);
                                liveSportBean.setData(dataBean);
                                return liveSportBean;
                            }
                        })
                        ;
            case 4://限时任务
                return ObservableWrapper.just(bean)
                        .flatMap(new Function<LiveSportSocketBean, Observable<LiveLimitTaskInfoEntity>>() {
                            @Override
                            public Observable<LiveLimitTaskInfoEntity> apply(LiveSportSocketBean liveSportSocketBean) throws Exception {
                                //得到数据后再进行转换
                                return transformLimitTask(liveSportSocketBean.getData().getChallengeinfo(), mLiveRoomID).asObservable();
                            }
                        })
                        .map(new Function<LiveLimitTaskInfoEntity, LiveSportBean>() {
                            @Override
                            public LiveSportBean apply(LiveLimitTaskInfoEntity taskInfoEntity) throws Exception {
                                //转换为正确的数据
                                LiveSportBean liveSportBean = new LiveSportBean();
                                LiveSportBean.DataBean dataBean = new LiveSportBean.DataBean();
                                dataBean.setType(type);
                                dataBean.setChallengeinfo(taskInfoEntity);
                                liveSportBean.setData(dataBean);
                                return liveSportBean;
                            }
                        })
                        ;
            default:
                //其他情况，只保留类型
                return ObservableWrapper.just(bean)
                        .map(new Function<LiveSportSocketBean, LiveSportBean>() {
                            @Override
                            public LiveSportBean apply(LiveSportSocketBean liveSportSocketBean) throws Exception {
                                //转换为正确的数据 当前没有其他数据
                                LiveSportBean liveSportBean = new LiveSportBean();
                                LiveSportBean.DataBean dataBean = new LiveSportBean.DataBean();
                                dataBean.setType(type);
                                liveSportBean.setData(dataBean);
                                return liveSportBean;
                            }
                        })
                        ;
        }
    }

    /**
     * 排行榜处理
     */
    public static ObservableWrapper<LiveSportRankListEntity> transformRankList(LiveSportRankListSocketBean liveSportRankListSocketBean, final int mLiveRoomID) {
        // uid is a long and the int room id is widened for the comparison; an empty list or no
        // matching uid gives an empty stream.
        return ObservableWrapper.fromIterable(liveSportRankListSocketBean.getList())//过滤得到自己的数据
                .filter_Wrapper(new Predicate<LiveSportRankListEntity.ListBean>() {
                    @Override
                    public boolean test(LiveSportRankListEntity.ListBean listBean) throws Exception {
                        long listBeanUid = listBean.getUid();
                        return listBeanUid == mLiveRoomID;

                    }
                })
                .flatMap(new Function<LiveSportRankListEntity.ListBean, Observable<? extends LiveSportRankListEntity>>() {
                    @Override
                    public Observable<? extends LiveSportRankListEntity> apply(LiveSportRankListEntity.ListBean listBean) throws Exception {
                        // Each matching row is converted against the full list so its neighbours
                        // can be looked up.
                        return transformRankList(liveSportRankListSocketBean, listBean).asObservable();
                    }
                });
    }

    /**
     * 转换
     *
     * @param listBean 自己
     */
    private static ObservableWrapper<LiveSportRankListEntity> transformRankList(final LiveSportRankListSocketBean liveSportRankListSocketBean, final LiveSportRankListEntity.ListBean listBean) {
        // indexOf gives the 0-based position and rankValue stores it 1-based, e.g. index 2 becomes
        // rank 3. This and setSelfFlag below change the row inside the socket bean's own list.
        int pIndex = liveSportRankListSocketBean.getList().indexOf(listBean);//自己的排名

        listBean.setRankValue(pIndex + 1);
        return ObservableWrapper.just(pIndex)
                .map(new Function<Integer, LiveSportRankListEntity>() {
                    @Override
                    public LiveSportRankListEntity apply(Integer integer) throws Exception {
                        listBean.setSelfFlag(1);//标记是自己的Data
                        // The new entity copies icon, countdown and url; the rows it lists are the
                        // socket bean's own objects, not copies.
                        LiveSportRankListEntity liveSportBean = new LiveSportRankListEntity();
                        liveSportBean.setIcon(liveSportRankListSocketBean.getIcon());
                        liveSportBean.setCountdown(liveSportRankListSocketBean.getCountdown());
                        liveSportBean.setUrl(liveSportRankListSocketBean.getUrl());
                        List<LiveSportRankListEntity.ListBean> list = new ArrayList<>();
                        switch (integer) {
                            // First place: rankFlag 1, then self plus up to two rows behind;
                            // difValue is the lead over second, e.g. points 120 and 90 give 30,
                            // and stays unset when self is the only row.
                            case 0://第一
                                liveSportBean.setRankFlag(1);
                                list.clear();
                                list.add(listBean);
                                // size >= integer + 2 means index integer + 1 exists; with integer
                                // 0 that is size >= 2.
                                if (liveSportRankListSocketBean.getList().size() >= integer + 2) {
                                    list.add(liveSportRankListSocketBean.getList().get(integer + 1));
                                }
                                if (liveSportRankListSocketBean.getList().size() >= integer + 3) {
                                    list.add(liveSportRankListSocketBean.getList().get(integer + 2));
                                }
                                liveSportBean.setList(list);
                                if (liveSportRankListSocketBean.getList().size() >= integer + 2) {
                                    liveSportBean.setDifValue((int) (listBean.getPoint() - liveSportRankListSocketBean.getList().get(integer + 1).getPoint()));
                                }
                                break;
                            // Second place: always three rows, first place, self, then third place
                            // or, when self is last, a placeholder with point -1 and rankValue -1;
                            // difValue is the gap to first, e.g. 150 - 120 = 30.
                            case 1://第二
                                liveSportBean.setRankFlag(0);
                                list.clear();
                                list.add(liveSportRankListSocketBean.getList().get(integer - 1));
                                list.add(listBean);
                                if (liveSportRankListSocketBean.getList().size() >= integer + 2) {
                                    list.add(liveSportRankListSocketBean.getList().get(integer + 1));
                                } else {//自己是最后一个，补一个空位
                                    LiveSportRankListEntity.ListBean nobody = new LiveSportRankListEntity.ListBean();
                                    nobody.setSelfFlag(0);
                                    nobody.setNickname("");
                                    nobody.setPoint(-1);
                                    nobody.setRankValue(-1);
                                    list.add(nobody);
                                }
                                liveSportBean.setList(list);
                                liveSportBean.setDifValue((int) (liveSportRankListSocketBean.getList().get(integer - 1).getPoint() - listBean.getPoint()));
                                break;
                            // Third or lower: the two rows ahead plus self, e.g. index 4 shows
                            // indices 2, 3 and 4; rows behind are not shown, and difValue is the
                            // gap to the row directly ahead, narrowed with an int cast.
                            default://第三名及以后
                                liveSportBean.setRankFlag(0);
                                //显示自己前面两名和自己
                                list.clear();
                                list.add(liveSportRankListSocketBean.getList().get(integer - 2));
                                list.add(liveSportRankListSocketBean.getList().get(integer - 1));
                                list.add(listBean);
                                liveSportBean.setList(list);
                                liveSportBean.setDifValue((int) (liveSportRankListSocketBean.getList().get(integer - 1).getPoint() - listBean.getPoint()));
                                break;
                        }
                        return liveSportBean;
                    }
                });
    }


    /**
     * Copies eleven task fields into a new entity, so the result is a separate object from the
     * socket bean, though fields holding objects are shared.
     */
    public static ObservableWrapper<LiveLimitTaskInfoEntity> transformLimitTask(LiveLimitTaskInfoEntity limitTaskInfoEntity, final int mLiveRoomID) {
        return ObservableWrapper.just(limitTaskInfoEntity)
                .map(new Function<LiveLimitTaskInfoEntity, LiveLimitTaskInfoEntity>() {
                    @Override
                    public LiveLimitTaskInfoEntity apply(LiveLimitTaskInfoEntity limitTaskInfoEntity) throws Exception {
                        LiveLimitTaskInfoEntity infoEntity = new LiveLimitTaskInfoEntity();
                        infoEntity.setGoalnums(limitTaskInfoEntity.getGoalnums());
                        infoEntity.setMicreward(limitTaskInfoEntity.getMicreward());
                        infoEntity.setNexttask(limitTaskInfoEntity.getNexttask());
                        infoEntity.setNickname(limitTaskInfoEntity.getNickname());
                        infoEntity.setRewardtype(limitTaskInfoEntity.getRewardtype());
                        infoEntity.setTaskcontent(limitTaskInfoEntity.getTaskcontent());
                        infoEntity.setTaskicon(limitTaskInfoEntity.getTaskicon());
                        infoEntity.setTimeout(limitTaskInfoEntity.getTimeout());
                        infoEntity.setTotalnums(limitTaskInfoEntity.getTotalnums());
                        infoEntity.setTaskstatus(limitTaskInfoEntity.getTaskstatus());
                        infoEntity.setUserreward(limitTaskInfoEntity.getUserreward());
                        return infoEntity;
                    }
                });


    }

    /**
     * ourId is always the room id, and the our/pk name and value pairs are copied as sent when
     * ourRoomsIds contains the room and swapped otherwise, so "our" fields describe this room.
     */
    public static ObservableWrapper<LiveSportPkEntity> transformPkBean(final LiveSportPkSocketBean liveSportPkSocketBean, final int mLiveRoomID) {

        return ObservableWrapper.just(liveSportPkSocketBean)
                .map(new Function<LiveSportPkSocketBean, LiveSportPkEntity>() {
                    @Override
                    public LiveSportPkEntity apply(LiveSportPkSocketBean liveSportPkSocketBean) throws Exception {
                        LiveSportPkEntity liveSportPkEntity = new LiveSportPkEntity();
                        // Countdown, url and pkStatus are copied unchanged whichever side the room
                        // is on.
                        liveSportPkEntity.setCountdown(liveSportPkSocketBean.getCountdown());
                        liveSportPkEntity.setUrl(liveSportPkSocketBean.getUrl());
                        liveSportPkEntity.setPkStatus(liveSportPkSocketBean.getPkStatus());
                        liveSportPkEntity.setOurId(mLiveRoomID);
                        if (liveSportPkSocketBean.getOurRoomsIds().contains(mLiveRoomID)) {//存在ID
                            liveSportPkEntity.setOurValue(liveSportPkSocketBean.getOurValue());
                            liveSportPkEntity.setOurName(liveSportPkSocketBean.getOurName());
                            liveSportPkEntity.setPkName(liveSportPkSocketBean.getPkName());
                            liveSportPkEntity.setPkValue(liveSportPkSocketBean.getPkValue());
                        } else {//反向不存在ID 即ID处在 右边 需要反转
                            liveSportPkEntity.setOurValue(liveSportPkSocketBean.getPkValue());
                            liveSportPkEntity.setOurName(liveSportPkSocketBean.getPkName());
                            liveSportPkEntity.setPkName(liveSportPkSocketBean.getOurName());
                            liveSportPkEntity.setPkValue(liveSportPkSocketBean.getOurValue());
                        }

                        return liveSportPkEntity;
                    }
                })
                ;
    }


}
