// Stand-in for com.lcodecore.tkrefreshlayout (the fork's footer states): the load-more footer's states.
package com.lcodecore.tkrefreshlayout;

public interface IFootView {
    void showGettingData();

    void showNoMore();

    void showGetDataFail();

    void showNoList();

    void setGettingDataText(String text);

    void setNoMoreText(String text);

    void setGetDataFailText(String text);
}
