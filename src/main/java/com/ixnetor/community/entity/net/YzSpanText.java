/*
 * Data holder for rich chat text: public lists of insert points, colours, image types, marks,
 * click marks, click types, image marks and click parameters, plus nested Insert and ClickParam
 * records.
 */
package com.ixnetor.community.entity.net;

import java.util.List;

public class YzSpanText {


  public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;
  public static final int CLICK_TYPE_OPEN_GIFT_DIALOG = 2;


  //聊天数据         起始位置
  public List<Insert> insert;


  public List<String> color;

  public List<String> imgType;

  public List<String> mark;


  //聊天数据     可点击
  public List<String> clickMark;
  /**
   * Boxed Integer elements, unlike the int fields of Insert.
   */
  public List<Integer> clickType;

  //聊天数据   唯一标识
  public List<Integer> imgMark;

  public List<ClickParam> clickParam;

  //插入图片的 类型
  public static class Insert {
    public static final int INSERT_TYPE_ZHAI_LEVEL = 1;

    //消息在字符串中的索引
    public int index;
    //后续对应的内容
    public int content;
    /**
     * INSERT_TYPE_ZHAI_LEVEL (1) is the only named value declared for this field.
     */
    public int type;
    public String clickdata;
    public String color;


  }


  //点击对应的参数
  public static class ClickParam {
    public int uid;
    /**
     * realuid is a long while uid is an int, so it can hold ids beyond the int range.
     */
    public long realuid;
    public String nickname;
  }


}
