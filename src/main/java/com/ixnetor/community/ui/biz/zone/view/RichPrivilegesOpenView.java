/*
 * A ConstraintLayout that inflates the rich-privileges badge layout into itself and shows a level
 * icon that LevelManagerUtils picks for a given level.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;

public class RichPrivilegesOpenView extends android.support.constraint.ConstraintLayout {
    private YzImageView imgLevel;
    public RichPrivilegesOpenView(Context context) {
        this(context, null);
    }

    public RichPrivilegesOpenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once whichever constructor the inflater
     * uses.
     */
    public RichPrivilegesOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        inflate(getContext(), R.layout.view_rich_privileges_open, this);
        YzTextView tvPrivileges = (YzTextView) findViewById(R.id.tv_view_rich_privileges_open);

        ImageView bgLevelPrivileges = (ImageView) findViewById(R.id.bg_rich_level_privileges);

        imgLevel = (YzImageView) findViewById(R.id.img_view_rich_privileges_open);
    }

    /**
     * Valid only after construction, since imgLevel is looked up in init; the icon for the given
     * level is drawn into it.
     */
    public void setLevel(int level) {
        LevelManagerUtils.getInstance().updateLevelUiIcon(level,imgLevel);
    }
}
