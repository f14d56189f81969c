/*
 * Dialog in the upomp_bypay_MyDialog style whose constructor loads the menu layout, looks up the
 * arc menu view, and sets bottom gravity and the device width on the window's layout attributes.
 */
package com.bralatro.eric.smartpolice.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.widget.ArcMenu;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;

public class MenuDialog extends Dialog{

    private final Context context;

    public MenuDialog(final Context context) {
        super(context, R.style.upomp_bypay_MyDialog);
        this.context = context;

        initview();
    }

    private void initview() {
        setContentView(R.layout.menu_activity);

        ArcMenu arcMenu = (ArcMenu) findViewById(R.id.home_arcmenu);

        WindowManager.LayoutParams params = this
                .getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AndroidUtils.getDeviceWidth(context);

    }
}
