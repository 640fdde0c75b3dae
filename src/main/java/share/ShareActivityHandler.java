/*
 * A ShareHandler subclass whose constructor stores the given Activity as a private Context.
 */
package share;

import android.app.Activity;
import android.content.Context;

import share.handler.ShareHandler;

public class ShareActivityHandler extends ShareHandler{

    private Context context;

    public ShareActivityHandler(Activity context){
        this.context = context;

    }
}
