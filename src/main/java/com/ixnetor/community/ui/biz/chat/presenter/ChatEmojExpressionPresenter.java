/*
 * Loads the expression list as soon as the presenter is created and passes it to the view on the
 * main thread with a success flag; errors are silently dropped.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract$Presenter;

public class ChatEmojExpressionPresenter extends ChatEmojExpressionContract$Presenter{

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        loadExpressions();
    }


    public void loadExpressions(){
       manage.add( model.getExpressions().compose(RxSchedulers.io_main())
               .subscribe((list)-> view.onLoadExpresionsResult(true,list), (throwable)-> {})
       );
    }

}
