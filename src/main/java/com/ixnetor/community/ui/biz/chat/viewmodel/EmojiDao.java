/*
 * Supplies a fixed emoji set as a list of EmojiBean objects, one per entry of a hard-coded table
 * and in table order, behind a lazily created singleton.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class EmojiDao {
     private static EmojiDao dao;
     /**
      * Double-checked locking: the lock is taken only while dao is still null, and the second
      * check stops two threads that both saw null from creating two instances.
      */
     public static EmojiDao getInstance() {
         if(dao==null) {
             synchronized (EmojiDao.class) {
                 if(dao==null) {
                     dao = new EmojiDao();
                 }
             }
         }
         return dao;
     }
     private EmojiDao() {}

    public List<EmojiBean> getEmojiBean() {

                // A new list and new beans are built on every call, so callers may change the
                // result without affecting later calls.
                List<EmojiBean> arrayList = new ArrayList<>();
    // The table holds 48 escaped strings; their order here is the order of the returned list.
    String[]str= {
                       "\uD83D\uDE04","\uD83D\uDE37","\uD83D\uDE02","\uD83D\uDE1D","\uD83D\uDE33","\uD83D\uDE31","\uD83D\uDE14",

                       "\uD83D\uDE18","\uD83D\uDE12","\uD83D\uDE2D","\uD83D\uDE44","\uD83D\uDE24","\uD83D\uDE35","\uD83E\uDD14",
                       "\uD83E\uDD10","\uD83D\uDE34","\uD83D\uDE0D","\uD83D\uDE0F","\uD83D\uDE1C","\uD83D\uDE30","\uD83D\uDE13","\uD83D\uDE1A","\uD83D\uDE0C",
                       "\uD83D\uDE0A","\uD83D\uDC7B","\uD83D\uDC7F","\uD83D\uDC4F","\uD83D\uDE4F","\uD83D\uDCAA","\uD83C\uDF1A","\uD83D\uDE45","\uD83D\uDC85",
                       "\uD83D\uDC8B","\uD83D\uDE48","\uD83D\uDC2E","\uD83D\uDC36","\uD83D\uDC14","\uD83D\uDC12","\uD83D\uDC2F","\uD83D\uDC38","\uD83D\uDC37",
                        "\uD83D\uDC1B","\uD83C\uDF81","\uD83C\uDF89","\uD83D\uDC8A","\uD83C\uDF8A","\uD83C\uDF88","\uD83D\uDC6B"
                       };
    if(str.length>0) {
        for(int i=0;i<str.length;i++) {
            EmojiBean bean = new EmojiBean();
            bean.setEmojiString(str[i]);
            arrayList.add(bean);
        }

    }
    return arrayList;

    }
}
