package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

/**
 * 官方主播消息
 *
 *
 */
public class YzGfMessage {


    /**
     * msgid : 1445410735622
     * msgType : 2002
     * pushInfo : {"type":5,"pushid":"404.1445410735622","title":"官方报流 提醒你如何播出高效率","content":"闲下来也不要闲着，官方主播来分享让你“动”起来的干货，掌握这招，不能成为网红都难！","time":"2016-02-14 10:28:32",
     * "items":[{"cont":"0:00 想打卡，先定目标","name":"1标准","color":"#cf87e2"},{"cont":"0:00 想打卡，先定目标","name":"1标准","color":"#cf87e2"}],"url":"http://img.example/ptt/tg/02151032_110/main.html","img":"http://img.example/ptt/tg/02151032_110.jpg"}
     */
    public String msgid;
    public int msgType;
    /**
     * type : 5
     * pushid : 404.1445410735622
     * title : 官方报流 提醒你如何播出高效率
     * content : 闲下来也不要闲着，官方主播来分享让你“动”起来的干货，掌握这招，不能成为网红都难！
     * time : 2016-02-14 10:28:32
     * items : [{"cont":"0:00 想打卡，先定目标","name":"1标准","color":"#cf87e2"},{"cont":"0:00 想打卡，先定目标","name":"1标准","color":"#cf87e2"}]
     * url : http://img.example/ptt/tg/02151032_110/main.html
     * img : http://img.example/ptt/tg/02151032_110.jpg
     */

    public PushInfoEntity pushInfo;


    /**
     * 将json以原始形式保存到数据库
     * @return
     */
    public Table.YzGfBean toYzGfBean(){
    Table.YzGfBean yzGf = new Table.YzGfBean();

        yzGf.msgid = msgid;
        // The whole message is serialized, so msgType and pushInfo come back when the row is read.
        yzGf.json = JsonUtils.formatToJson(this);
        // The row time is the numeric pushInfo.MsgTime, not the display string time. pushInfo must
        // be non-null here.
        yzGf.time = pushInfo.MsgTime;
        yzGf.msgType = msgType;

        return yzGf;
    }
    /**
     * Everything is rebuilt from the json column alone; the row's msgid, time and msgType columns
     * are not read back.
     */
    public static  YzGfMessage fromYzGfBean(Table.YzGfBean yzGfBean){
        return JsonUtils.getBean(YzGfMessage.class,yzGfBean.json);
    }


    public static class PushInfoEntity {

        /**
         * MsgTime : 1445410735622
         * type : 5
         * pushid : 404.1445410735622
         * title : 官方报流 提醒你如何播出高效率
         * content : 闲下来也不要闲着，官方主播来分享让你“动”起来的干货，掌握这招，不能成为网红都难！
         * time : 2016-02-14 10:28:32
         * items : [{"cont":"0:00 想打卡，先定目标","name":"1标准","color":"#cf87e2"},{"cont":"0:00 想打卡，先定目标","name":"1标准","color":"#cf87e2"}]
         * url : http://img.example/ptt/tg/02151032_110/main.html
         * img : http://img.example/ptt/tg/02151032_110.jpg
         */


        public long MsgTime;
        public int type;
        public String pushid;
        public String title;
        public String content;
        public String time;
        public String url;
        public String img;

        public List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {
            /**
             * 字段 cont and name and color
             * cont : 0:00 想打卡，先定目标
             * name : 1标准
             * color : #cf87e2
             */

            public String cont;
            public String name;
            public String color;
        }
    }


}
