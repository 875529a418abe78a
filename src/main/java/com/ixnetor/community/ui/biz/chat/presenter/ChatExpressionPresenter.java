/*
 * Fetches the expression list when the presenter is created, using the io/main schedulers, and
 * hands the list to the view with a true flag.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract$Presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatExpressionPresenter extends ChatExpressionContract$Presenter{

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        loadExpressions();
    }


    public void loadExpressions(){
       // The subscription is added to manage so it is tracked with the presenter. The error
       // consumer is empty, so a failed load produces no view callback.
       manage.add( model.getExpressions().compose(RxSchedulers.<List<ExpressionEntity>>io_main())
               .subscribe(new Consumer<List<ExpressionEntity>>() {
                   @Override
                   public void accept(List<ExpressionEntity> expressionEntities) throws Exception {
                       view.onLoadExpresionsResult(true,expressionEntities);
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                   }
               })
       );
    }

}
