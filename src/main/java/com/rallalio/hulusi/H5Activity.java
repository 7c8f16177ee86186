package com.rallalio.hulusi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A web page with a title.
 */
public class H5Activity extends Activity {
    public static void startH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
