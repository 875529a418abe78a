/*
 * Hosts a two-button friend prompt, with text from string resources, in an activity that exists
 * only to carry the dialog and finishes when either button is pressed. The target user id arrives
 * as an intent extra on creation and through onNewIntent, and showDialog replaces any dialog
 * already showing. Cancel clears the zone id held by CallHelper. Confirm, when an id is present,
 * also clears it and opens MainActivity on that user's zone page.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.util.CustomDialogUtils;

/**
 * 此界面为加好友弹框
 */
public class RecommandToAddFriendOfAnchorDialogActivity extends BaseActivity {
	
	
	private static final String EXTRA_UID = "uid";
	private String zone_uid;
	private Dialog dialog;
	
	public static void start( Context context, String uid ) {
		Intent intent = new Intent( context, RecommandToAddFriendOfAnchorDialogActivity.class );
		// NEW_TASK lets a context that is not an activity start this screen.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		intent.putExtra( EXTRA_UID, uid );
		
		context.startActivity(intent);
	}
	
	@Override
	protected int getLayoutId() {
		// No layout resource is supplied; everything visible comes from the dialog built in
		// showDialog.
		return 0;
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		
		zone_uid = getIntent().getStringExtra( EXTRA_UID );
		showDialog();
		
	}
	
	/**
	 * A new intent re-shows the dialog for the uid it carries.
	 */
	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent(intent);
		
		zone_uid = intent.getStringExtra( EXTRA_UID );
		showDialog();
		
	}
	
	private void showDialog() {
		// Dismisses the previous prompt so a repeated intent does not stack a second dialog on
		// top.
		if ( dialog != null ) {
			dialog.dismiss();
		}
		
		dialog = CustomDialogUtils.showTextTwoButtonDialog(true, this, null, ResourceUtils.getString( R.string.recommand_to_add_friend_of_zhubo ), ResourceUtils.getString
				(R.string.cancel), ResourceUtils.getString(R.string.to_add_friend), new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				
				// The listener reads the dialog field at click time, and by then showDialog has
				// assigned this dialog to it.
				CallHelper.getInstance().setToZoneId(null);
				dialog.dismiss();
				finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// With no uid, confirm just finishes without navigating.
				if ( zone_uid != null ) {
					
					CallHelper.getInstance().setToZoneId(null);
					
					Intent intent = new Intent( RecommandToAddFriendOfAnchorDialogActivity.this, MainActivity.class);
					intent.setAction( "otherFragment" );
					
					// The zone page is passed to MainActivity as a FragmentIntent carrying the uid
					// and a flag naming this prompt as the source.
					FragmentIntent othrZoneFram = new FragmentIntent(OtherZonePageFragment.class);
					othrZoneFram.getArguments().putString( "user_id", zone_uid );
					othrZoneFram.getArguments().putBoolean( "recommand_to_add_friend", true );
					
					intent.putExtra("extra_fragment_intent", othrZoneFram);
					intent.addFlags( Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY );
					startActivity(intent);
				}
				finish();
			}
		}, -1, ResourceUtils.getColor( R.color.orange_text_color),-1);
		dialog.show();
	}
}
