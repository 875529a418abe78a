/*
 * Activity that exists only to show a single-button dialog whose title and message come from its
 * intent; confirming logs the user out through YzUtils.exitLogin and finishes the activity.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.R;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzUtils;

public class ServiceDialogActivity extends BaseActivity {
	
	
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_CONTENT = "content";
	
	protected String content;
	protected String title;
	private Dialog dialog;
	
	public static void start( Context context, String title, String content ) {
		Intent intent = new Intent( context, ServiceDialogActivity.class );
		intent.putExtra( EXTRA_TITLE, title );
		intent.putExtra( EXTRA_CONTENT, content );
		// NEW_TASK lets a context that is not an activity start this screen.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		
		context.startActivity(intent);
	}
	
	@Override
	protected int getLayoutId() {
		return 0;
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		
		title = getIntent().getStringExtra( EXTRA_TITLE );
		content = getIntent().getStringExtra( EXTRA_CONTENT );
		showDialog();
		
	}
	
	@Override
	protected void onNewIntent( Intent intent ) {
		// Shows the dialog again using the title and content stored by onCreate; extras in the new
		// intent are not read.
		super.onNewIntent(intent);
		showDialog();
		
	}
	
	private void showDialog() {
		// Nothing is shown once the activity is finishing; the same check in the click handler
		// stops a second logout after finish has begun.
		if ( isFinishing() ) {
			return;
		}
		
		if ( dialog != null ) {
			dialog.dismiss();
		}
		
		dialog = CustomDialogUtils.showTextSingleButtonDialog(this, title, content, getString(R.string.confirm), new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				if ( isFinishing() ) {
					return;
				}
				dialog.dismiss();
				YzUtils.exitLogin( ServiceDialogActivity.this, false );
				finish();
			}
		});
		dialog.show();
	}
	
}
