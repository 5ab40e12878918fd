// Stand-in for the AIO base UI's AVLoadingDialog, which no registry serves: a dialog with a tip.
package com.aliyun.aio.avbaseui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class AVLoadingDialog extends Dialog {
    private final TextView tipView;

    public AVLoadingDialog(Context context) {
        super(context);
        tipView = new TextView(context);
        tipView.setPadding(48, 48, 48, 48);
        setContentView(tipView);
        setCancelable(false);
    }

    public AVLoadingDialog tip(String text) {
        tipView.setText(text);
        return this;
    }

    public CharSequence getTip() {
        return tipView.getText();
    }
}
