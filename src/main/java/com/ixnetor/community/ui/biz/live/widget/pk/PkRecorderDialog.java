/*
 * A PK dialog whose list item clicks open the zone page of the user whose uid the clicked item
 * carries.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.view.View;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogPkRecorderBinding;
import com.ixnetor.community.ui.biz.live.adapter.PkRecorderAdapter;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.util.BusinessHelper;

public class PkRecorderDialog extends BasePkDialog<DialogPkRecorderBinding> implements BaseRecyclerAdapter.OnItemClickListener {


    private PkRecorderAdapter adapter;

    public PkRecorderDialog(AnchorContract$AnchorPresent present) {
        super(R.layout.dialog_pk_recorder,present);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the clicked item by position and passes its uid, with the presenter's view as
        // host, to goZonePage.
        BusinessHelper.getInstance().goZonePage(present.view,adapter.getItem(position).getUid());
    }
}
