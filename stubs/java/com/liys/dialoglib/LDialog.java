/*
 * Stand-in for the LDialog library (com.liys.dialoglib), which no registry here serves: a plain
 * dialog that shows a layout and hands the clicks of the named views to a listener. Only the
 * members that the app calls.
 */
package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class LDialog extends Dialog {

    public interface DialogOnClickListener {
        void onClick(View v, LDialog dialog);
    }

    private LDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static LDialog newInstance(Context context, int layoutId) {
        return new LDialog(context, layoutId);
    }

    public LDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            findViewById(id).setOnClickListener(v -> listener.onClick(v, this));
        }
        return this;
    }
}
